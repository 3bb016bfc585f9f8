// Plain stand-in for the Galvenor (Mindbox-style push/CRM) SDK, not the real SDK.
// Here: the SDK configuration the app builds in YogaClubApp with `GalvenorConfiguration.a_2(ctx)`,
// sets the two switches `j` and `f` on the builder and calls `a()`; it only carries those values.
package cloud.galvenor.mobile_sdk;

import android.content.Context;

public final class GalvenorConfiguration {

    /** Package of the app that configured the SDK. */
    public final String packageName;
    /** The builder's switch `j` as the app set it. */
    public final boolean j;
    /** The builder's switch `f` as the app set it. */
    public final boolean f;

    private GalvenorConfiguration(String packageName, boolean j, boolean f) {
        this.packageName = packageName;
        this.j = j;
        this.f = f;
    }

    /** Builder: `GalvenorConfiguration.a_2(context).apply { j = true; f = true }.a()`. */
    public static final class a_2 {
        private final String packageName;
        public boolean j;
        public boolean f;

        public a_2(Context context) {
            this.packageName = context.getPackageName();
        }

        /** Builds the configuration. */
        public GalvenorConfiguration a() {
            return new GalvenorConfiguration(packageName, j, f);
        }
    }
}
