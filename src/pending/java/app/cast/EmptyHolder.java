/*
 * Stateless singleton created once during class initialization.
 */
package app.cast;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE;

    static {
        INSTANCE = new EmptyHolder();
    }
}
