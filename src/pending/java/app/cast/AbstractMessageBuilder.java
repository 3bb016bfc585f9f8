/*
 * Builds immutable messages by editing a mutable copy of one message type's default instance and
 * freezing that copy on demand. Subclass setters call ensureMutable first. Once buildPartial has
 * frozen the instance, the next write makes copyOnWrite replace it with a fresh mutable copy, so a
 * message already handed out is not changed. build adds a required-field check on top of
 * buildPartial.
 */
package app.cast;

public class AbstractMessageBuilder<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> extends AbstractBuilder<MessageType, BuilderType> {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;

    public AbstractMessageBuilder(final MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        // Throws IllegalArgumentException for a mutable default; otherwise the builder starts from
        // a new mutable instance.
        if (!defaultInstance.isMutable()) {
            this.instance = defaultInstance.newMutableInstance();
            return;
        }
        throw new IllegalArgumentException("Default instance must be immutable.");
    }

    public final AbstractMessageBuilder mergeFrom(final GeneratedMessageLite generatedMessageLite) {
        // A message equal to the default instance is not merged at all, and this is still
        // returned.
        if (!this.defaultInstance.equals(generatedMessageLite)) {
            if (!this.instance.isMutable()) {
                this.copyOnWrite();
            }
            final GeneratedMessageLite instance = this.instance;
            SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).mergeFrom(instance, generatedMessageLite);
        }
        return this;
    }

    public final MessageType build() {
        final GeneratedMessageLite buildPartial = this.buildPartial();
        // A byte of 1 returns at once and 0 throws. Any other value runs the schema check, and its
        // result goes to dynamicMethod(2) as the message itself or as null.
        final byte byteValue = (Byte)buildPartial.dynamicMethod(1, null);
        if (byteValue == 1) {
            return (MessageType)buildPartial;
        }
        if (byteValue != 0) {
            final boolean initialized = SchemaRegistry.INSTANCE.schemaFor(buildPartial.getClass()).isInitialized(buildPartial);
            GeneratedMessageLite generatedMessageLite;
            if (true == initialized) {
                generatedMessageLite = buildPartial;
            } else {
                generatedMessageLite = null;
            }
            buildPartial.dynamicMethod(2, generatedMessageLite);
            if (initialized) {
                return (MessageType)buildPartial;
            }
        }
        throw new MissingFieldsException();
    }

    @Override
    public final Object clone() {
        // dynamicMethod(5) yields a new builder. It shares this builder's frozen message until
        // either builder writes and makes its own copy.
        final AbstractMessageBuilder abstractMessageBuilder = (AbstractMessageBuilder)this.defaultInstance.dynamicMethod(5, null);
        abstractMessageBuilder.instance = this.buildPartial();
        return abstractMessageBuilder;
    }

    public final MessageType buildPartial() {
        // An already frozen instance is returned as is, so repeated calls yield the same object.
        if (!this.instance.isMutable()) {
            return (MessageType)this.instance;
        }
        final GeneratedMessageLite instance = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
        instance.markImmutable();
        return (MessageType)this.instance;
    }

    public final void ensureMutable() {
        if (!this.instance.isMutable()) {
            this.copyOnWrite();
        }
    }

    public final void copyOnWrite() {
        // The old instance is left unmodified; its contents are merged into a new mutable
        // instance, which then replaces it.
        final GeneratedMessageLite mutableCopy = this.defaultInstance.newMutableInstance();
        final GeneratedMessageLite instance = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(mutableCopy.getClass()).mergeFrom(mutableCopy, instance);
        this.instance = mutableCopy;
    }
}
