// Plain stand-in for the Galvenor (Mindbox-style push/CRM) SDK, not the real SDK.
// Here: the SDK entry object `p.a_5`. `e(ctx, pushServices)` records the push services;
// the start-up task u2.c0_2 initialises it, which loads the device UUID from SharedPreferences
// (generating and keeping it the first time); `f { uuid -> }` hands that UUID to the callback,
// at once when known, else as soon as initialisation has settled it. No network.
package u2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import cloud.galvenor.mobile_sdk.GalvenorConfiguration;
import cloud.galvenor.mobile_sdk.utils.LoggingExceptionHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import t2.j_2;

public final class p {

    public static final p a_5 = new p();

    static final String PREFS = "galvenor_sdk";
    static final String KEY_DEVICE_UUID = "device_uuid";

    private Context appContext;
    private List<j_2> pushServices = Collections.emptyList();
    private GalvenorConfiguration configuration;
    private String deviceUuid;
    private final List<Function1<? super String, Unit>> waiting = new ArrayList<>();

    private p() {
    }

    /** Records the application context and the push services the app uses. */
    public synchronized void e(Context context, List<? extends j_2> services) {
        appContext = context.getApplicationContext();
        pushServices = new ArrayList<>(services);
    }

    /** Hands the device UUID to {@code callback}: now if known, else once the SDK is initialised. */
    public void f(Function1<? super String, Unit> callback) {
        String uuid;
        synchronized (this) {
            uuid = deviceUuid;
            if (uuid == null) {
                waiting.add(callback);
                return;
            }
        }
        callback.invoke(uuid);
    }

    /** Called by the start-up task {@link c0_2}. */
    void init(Context context, List<? extends j_2> services, GalvenorConfiguration config) {
        List<Function1<? super String, Unit>> toCall;
        String uuid;
        synchronized (this) {
            appContext = context.getApplicationContext();
            pushServices = new ArrayList<>(services);
            configuration = config;
            SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            uuid = prefs.getString(KEY_DEVICE_UUID, null);
            if (uuid == null) {
                uuid = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_DEVICE_UUID, uuid).apply();
            }
            deviceUuid = uuid;
            toCall = new ArrayList<>(waiting);
            waiting.clear();
        }
        final String known = uuid;
        for (Function1<? super String, Unit> callback : toCall) {
            LoggingExceptionHandler.runCatching(() -> callback.invoke(known));
        }
    }
}
