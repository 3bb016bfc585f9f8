// Plain stand-in for the Galvenor (Mindbox-style push/CRM) SDK, not the real SDK.
// Here: runs one of the SDK's handlers (a function object such as push.MindboxIntentHandler,
// push.MindboxMessageHandler, push.MindboxTokenHandler) and logs instead of throwing.
package cloud.galvenor.mobile_sdk.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoggingExceptionHandler {

    private LoggingExceptionHandler() {
    }

    /** Runs {@code handler}; answers {@code defaultValue} if it throws. */
    public static <T> T runCatching(T defaultValue, Function0<? extends T> handler) {
        return c_2.a.b(defaultValue, handler);
    }

    /** Runs {@code handler}; logs if it throws. */
    public static void runCatching(Function0<Unit> handler) {
        c_2.a.d(handler);
    }
}
