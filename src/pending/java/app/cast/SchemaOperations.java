/*
 * Abstract operations over message objects: merging, freezing, converting to immutable, building,
 * and computing serialized size in a plain and a checked variant.
 */
package app.cast;

public abstract class SchemaOperations {
    public abstract Object mergeObjects(final Object target, final Object source);

    public abstract void mergeFields(final Object target, final Object source);

    public abstract void makeImmutable(final Object message);

    public abstract void newBuilder();

    public abstract Object toImmutable(final Object message);

    public abstract int getSerializedSize(final Object message);

    public abstract int getSerializedSizeChecked(final Object message);
}
