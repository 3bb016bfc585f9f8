// Plain stand-in for Firebase Cloud Messaging's service base class (firebase-messaging), not the real SDK.
// Here: an Android Service with the two callbacks the app's services override (a received message,
// a new token); nothing delivers messages to it here, so it only gives the subclasses their shape.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /** A push message arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** The push token changed. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
