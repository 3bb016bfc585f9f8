/* Stand-in for the Google Cast SDK (play-services-cast-framework is not served): only the members the player calls.
 * There is no cast device here, so the context holds no session and nothing is ever cast. */
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;

/** Keeps the listeners of the cast sessions; with no device there is no current session. */
public class SessionManager {
    private final List<SessionManagerListener<?>> listeners = new ArrayList<>();
    private CastSession currentCastSession;

    public CastSession getCurrentCastSession() { return currentCastSession; }

    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.add(listener);
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }

    public void endCurrentSession(boolean stopCasting) { currentCastSession = null; }
}
