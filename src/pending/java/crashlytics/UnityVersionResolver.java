/*
 * Looks up a string resource by name and caches its value after the first successful read. Every
 * call runs under one class-wide lock, so concurrent callers see a single resolution. A resource
 * that is absent is never cached, so later calls look it up again.
 */
package crashlytics;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.CommonUtils;

/**
 * UnityVersionProvider implementation that obtains the unity version string from string resources in
 * the APK file.
 *
 * <p>The resolved version is cached in static fields shared by all instances.
 */
public final class UnityVersionResolver implements UnityVersionProvider {
    private static final String UNITY_VERSION_RES_NAME = "com.google.firebase.crashlytics.unity_version";
    public final Context context;
    public static String unityVersion;
    public static boolean unityVersionResolved = false;

    public UnityVersionResolver(@NonNull final Context context) {
        this.context = context;
    }

    @Override
    @Nullable
    public final String getUnityVersion() {
        // Locks on the class rather than the instance because the cached fields are static.
        synchronized (UnityVersionResolver.class) {
            // Once a value is cached, the stored context is no longer consulted, so the first
            // instance to succeed decides the value for all instances.
            if (unityVersionResolved) {
                return unityVersion;
            }

            final int id = CommonUtils.getResourcesIdentifier(context, UNITY_VERSION_RES_NAME, "string");
            // An id of 0 is treated as "not found": the flag stays false and unityVersion keeps
            // its previous value, null unless an earlier call succeeded.
            if (id != 0) {
                unityVersion = context.getResources().getString(id);
                unityVersionResolved = true;
                String message = "Unity Editor version is: " + unityVersion;
                // The message is logged only when verbose logging is enabled for the
                // FirebaseCrashlytics tag.
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", message, null);
                }
            }
            // Returns null when the resource is absent, and the cached string otherwise.
            return unityVersion;
        }
    }
}
