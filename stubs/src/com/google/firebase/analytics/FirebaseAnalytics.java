package com.google.firebase.analytics;

import android.content.Context;

/** Stand-in for Firebase Analytics, a service that is not rebuilt here: it sends nothing. */
public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
