// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which Maven Central does not serve:
// just the members ai.cuddle.activities.ActionRunnable uses. No performance data is sent anywhere.
package com.google.firebase.perf.config;

import android.content.Context;
import android.content.SharedPreferences;

public class DeviceCacheManager {
    private SharedPreferences sharedPref;

    /** Opens the cache's preferences once a context is known. */
    public synchronized void setContext(Context appContext) {
        // Opens the preferences at once on the calling thread, unlike Firebase, which hands this
        // to a background executor.
        if (sharedPref == null && appContext != null) {
            sharedPref = appContext.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
        }
    }
}
