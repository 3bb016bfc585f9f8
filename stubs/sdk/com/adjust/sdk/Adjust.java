// Plain stand-in for the Adjust attribution SDK (adjust-android), not the real SDK.
// Here: `onCreate(config)` starts it, `setEnabled` switches it, `onResume`/`onPause` mark the app in front
// or not; `getAdid()` answers a device id generated once and kept in SharedPreferences, or null before
// onCreate or while disabled. Nothing is tracked or sent anywhere.
package com.adjust.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class Adjust {

    private static final String PREFS = "adjust_sdk";
    private static final String KEY_ADID = "adid";

    private static AdjustConfig config;
    private static boolean enabled = true;
    private static boolean resumed;
    private static String adid;

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        adid = null;
    }

    public static synchronized void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static synchronized void onResume() {
        resumed = true;
    }

    public static synchronized void onPause() {
        resumed = false;
    }

    /** The device id, or null when Adjust is not started or is disabled. */
    public static synchronized String getAdid() {
        if (config == null || !enabled) {
            return null;
        }
        if (adid == null) {
            SharedPreferences prefs = config.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            adid = prefs.getString(KEY_ADID, null);
            if (adid == null) {
                adid = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_ADID, adid).apply();
            }
        }
        return adid;
    }
}
