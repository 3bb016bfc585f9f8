/*
 * Holds static helpers: a main-thread test based on thread ids, and a mapping of type codes 1 and
 * 2 to ASANA and DOUBLE.
 */
package app.contraindication;

import android.os.Looper;

public final class ThreadUtils {

    public static boolean isMainThread() {
        long currentThreadId = Thread.currentThread().getId();
        // Compares ids rather than thread objects; the calling thread matches only when it is the
        // thread behind the main Looper.
        long mainThreadId = Looper.getMainLooper().getThread().getId();
        return mainThreadId == currentThreadId;
    }

    public static String describeType(int type) {
        if (type == 1)
            return "ASANA";
        if (type == 2)
            return "DOUBLE";
        // Any code other than 1 or 2 yields the string "null", not null.
        return "null";
    }
}
