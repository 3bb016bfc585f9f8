/*
 * Two mutable static settings: an enabled flag (initially false) and a 6000 ms timeout.
 */
package app.cast;

public final class CastConfig {

    public static boolean enabled = false;
    public static long timeoutMs = 6000L;

}
