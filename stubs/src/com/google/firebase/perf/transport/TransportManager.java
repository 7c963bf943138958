// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which Maven Central does not serve:
// just the members ai.cuddle.activities.ActionRunnable uses. No performance data is sent anywhere.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;

public class TransportManager {
    private static final TransportManager instance = new TransportManager();

    public static TransportManager getInstance() {
        return instance;
    }

    /** Performance data has nowhere to go here: the trace is dropped. */
    public void log(TraceMetric traceMetric, ApplicationProcessState appState) {
    }
}
