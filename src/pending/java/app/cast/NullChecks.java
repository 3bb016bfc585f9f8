/*
 * Returns obj unchanged, or throws NullPointerException with index i in its message.
 */
package app.cast;

public final class NullChecks {
    public static Object checkNotNull(Object obj, int i) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(androidx.appcompat.widget.k_2.a("at index ", i));
    }
}
