// Plain stand-in for Firebase Analytics (firebase-analytics), not the real SDK.
// Here: the app only calls `getInstance(context)` at start-up; it returns the one instance and collects nothing.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
