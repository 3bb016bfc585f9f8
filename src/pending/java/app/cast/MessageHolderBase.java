/*
 * Abstract message base that holds an ExtensionFields reference for subclasses.
 */
package app.cast;

public abstract class MessageHolderBase extends GeneratedMessageLite implements MessageOrBuilder {
    public ExtensionFields fieldMapper;

    public MessageHolderBase() {
        int initialCount = ExtensionFields.INITIAL_COUNT;
        throw null;
    }
}
