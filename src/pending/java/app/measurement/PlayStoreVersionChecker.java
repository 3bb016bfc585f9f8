/*
 * Checks whether the installed Play Store package, com.android.vending, is new enough for Install
 * Referrer. It uses the context from the AppContext that was taken from the builder at
 * construction.
 */
package app.measurement;

import com.google.android.gms.common.util.VisibleForTesting;

public final class PlayStoreVersionChecker {
    public final AppContext appContext;

    public PlayStoreVersionChecker(AppBuilder builder) {
        this.appContext = builder.appContext;
    }

    @VisibleForTesting
    public final boolean supportsInstallReferrer() {
        try {
            // A null result from m9.c_2.a is logged and treated as unsupported.
            m9.b_2 wrapper = m9.c_2.a(this.appContext.context);
            if (wrapper == null) {
                this.appContext.components().infoLog.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            } else if (wrapper.b("com.android.vending", 128).versionCode >= 80837300) {
                // The check passes only when versionCode is at least 80837300, so 80837300 gives
                // true and 80837299 gives false.
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any exception from the lookup is logged together with its cause and answered with
            // false.
            this.appContext.components().infoLog.log("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
    }
}
