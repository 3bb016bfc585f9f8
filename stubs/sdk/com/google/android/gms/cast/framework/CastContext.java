/* Stand-in for the Google Cast SDK (play-services-cast-framework is not served): only the members the player calls.
 * There is no cast device here, so the context holds no session and nothing is ever cast. */
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The app's cast context: its session manager and the listeners of the cast state (no device: never connected). */
public final class CastContext {
    private static CastContext instance;
    private final SessionManager sessionManager = new SessionManager();
    private final List<CastStateListener> castStateListeners = new ArrayList<>();

    private CastContext() {}

    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) instance = new CastContext();
        return instance;
    }

    public SessionManager getSessionManager() { return sessionManager; }

    /** No device is found here. */
    public int getCastState() { return CastState.NO_DEVICES_AVAILABLE; }

    public void addCastStateListener(CastStateListener listener) { castStateListeners.add(listener); }

    public void removeCastStateListener(CastStateListener listener) { castStateListeners.remove(listener); }

    /**
     * Returns the code unchanged; the Cast SDK maps status codes to reason codes.
     */
    public int getCastReasonCodeForCastStatusCode(int statusCode) { return statusCode; }
}
