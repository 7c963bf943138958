// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which Maven Central does not serve:
// just the members ai.cuddle.activities.ActionRunnable uses. No performance data is sent anywhere.
package com.google.firebase.perf.metrics;

public class AppStartTrace {
}
