// Plain stand-in for the Galvenor (Mindbox-style push/CRM) SDK, not the real SDK.
// Here: the SDK's guard `c_2.a`: `b(default, block)` runs a block and answers `default` when it throws,
// `d(block)` runs a block and only logs when it throws, so SDK work never crashes the app.
package cloud.galvenor.mobile_sdk.utils;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class c_2 {

    public static final c_2 a = new c_2();

    private static final String TAG = "Galvenor";

    private c_2() {
    }

    /** Runs {@code block}; returns {@code defaultValue} if it throws. */
    public <T> T b(T defaultValue, Function0<? extends T> block) {
        try {
            return block.invoke();
        } catch (Throwable t) {
            Log.e(TAG, "SDK call failed", t);
            return defaultValue;
        }
    }

    /** Runs {@code block}; logs if it throws. */
    public void d(Function0<Unit> block) {
        b(Unit.INSTANCE, block);
    }
}
