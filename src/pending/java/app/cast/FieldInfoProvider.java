/*
 * Reports a field count, a prototype message and one flag.
 */
package app.cast;

public interface FieldInfoProvider {
    int getFieldCount();

    LiteMessage getPrototype();

    boolean isFlagSet();
}
