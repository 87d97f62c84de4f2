/*
 * Stand-in for Firebase Analytics (not served by any registry here): FirebaseAnalytics, which logs
 * instead of reporting.
 */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
            Log.i("FirebaseAnalytics", "Analytics started for " + context.getPackageName());
        }
        return instance;
    }

    /** Logs the screen the user is now on; screenClassOverride null means the activity's class. */
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Log.i("FirebaseAnalytics", "Screen " + screenName + " ("
                + (screenClassOverride == null ? activity.getClass().getName() : screenClassOverride) + ")");
    }
}
