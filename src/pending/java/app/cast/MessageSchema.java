/*
 * Per-type operations on messages passed as plain Objects: equality, hashing, sizing,
 * initialization checks, freezing, merging, creation and field writing.
 */
package app.cast;

public interface MessageSchema<T> {
    boolean equals(Object obj, Object obj2);

    int getSerializedSize(Object obj);

    int hashCode(Object obj);

    boolean isInitialized(Object obj);

    void makeImmutable(Object obj);

    void mergeFrom(Object obj, Object obj2);

    Object newInstance();

    void writeTo(Object obj, FieldWriter writer);
}
