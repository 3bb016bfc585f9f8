// Plain stand-in for the Galvenor (Mindbox-style push/CRM) SDK, not the real SDK.
// Here: the SDK's logger `b_2.a_5`; `b(parent, message)` writes a debug line tagged with the caller's class.
package n3;

import android.util.Log;

public final class b_2 {

    public static final b_2 a_5 = new b_2();

    private static final String TAG = "Galvenor";

    private b_2() {
    }

    /** Debug line about {@code parent}. */
    public void b(Object parent, String message) {
        Log.d(TAG, parent.getClass().getSimpleName() + ": " + message);
    }
}
