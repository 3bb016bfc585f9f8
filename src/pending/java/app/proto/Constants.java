/*
 * Holds the NO_ERROR status constant, which the static initializer sets to zero.
 */
package app.proto;

public final class Constants {
    public static final int NO_ERROR;

    static {
        NO_ERROR = 0;

        System.currentTimeMillis();
    }
}
