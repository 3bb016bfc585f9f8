// Plain stand-in for Firebase Cloud Messaging's service base class (firebase-messaging), not the real SDK.
// Here: an Android Service with the two callbacks the app's services override. Started with an intent as
// Android starts the manifest's messaging service: ACTION_MESSAGING_EVENT with the message's data pairs as
// string extras → onMessageReceived; ACTION_NEW_TOKEN with the extra EXTRA_TOKEN → the token
// FirebaseMessaging.getToken() gives from now on, then onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FirebaseMessagingService extends Service {

    /** Intent action of a push message (the action the manifest's messaging service filters). */
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    /** Intent action of a new push token, carried in {@link #EXTRA_TOKEN}. */
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String EXTRA_TOKEN = "token";

    /** A push message arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** The push token changed. */
    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
            String token = intent.getStringExtra(EXTRA_TOKEN);
            FirebaseMessaging.getInstance().setToken(token);
            onNewToken(token);
        } else if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            Map<String, String> data = new LinkedHashMap<>();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    if (extras.get(key) instanceof String value) data.put(key, value);
                }
            }
            onMessageReceived(new RemoteMessage(data, null));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
