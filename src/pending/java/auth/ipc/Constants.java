/*
 * DEFAULT_FLAGS is assigned in a static initializer rather than as a compile-time constant, so
 * reading it loads this class.
 */
package auth.ipc;

public final class Constants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Constants.class.getClassLoader();
    }
}
