// Plain stand-in for Firebase Cloud Messaging (firebase-messaging), not the real SDK.
// Here: the app-wide FirebaseMessaging object with the switches the app sets (notification delegation,
// auto-init) and `getToken()`, a completed play-services Task holding the token: generated once per process,
// or the new one the messaging service was handed.
// No network: nothing is registered with any server.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private boolean notificationDelegationEnabled;
    private boolean autoInitEnabled;
    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public synchronized void setNotificationDelegationEnabled(boolean enabled) {
        notificationDelegationEnabled = enabled;
    }

    public synchronized boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public synchronized void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    /** The push token, generated on first request and kept for the life of the process. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return Tasks.forResult(token);
    }

    /** A new token, handed to the messaging service (FirebaseMessagingService). */
    synchronized void setToken(String newToken) {
        token = newToken;
    }
}
