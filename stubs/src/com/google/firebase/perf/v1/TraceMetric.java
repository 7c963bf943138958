// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which Maven Central does not serve:
// just the members ai.cuddle.activities.ActionRunnable uses. No performance data is sent anywhere.
package com.google.firebase.perf.v1;

public final class TraceMetric {
    private TraceMetric() {
    }

    public static final class Builder {
        public TraceMetric build() {
            return new TraceMetric();
        }
    }
}
