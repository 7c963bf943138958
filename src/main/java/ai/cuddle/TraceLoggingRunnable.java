/*
 * Wraps one Firebase Performance transport log call in a Runnable so that an executor can run it
 * later. The metric and the process state are captured at construction and passed on unchanged.
 */
package ai.cuddle;

import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;

/** Hands a finished app-start trace to Firebase Performance's transport, off the caller's thread. */
public final class TraceLoggingRunnable implements Runnable {
    private final TransportManager transportManager;
    private final TraceMetric traceMetric;
    private final ApplicationProcessState appState;

    public TraceLoggingRunnable(TransportManager transportManager, TraceMetric traceMetric, ApplicationProcessState appState) {
        this.transportManager = transportManager;
        this.traceMetric = traceMetric;
        this.appState = appState;
    }

    @Override
    public void run() {
        // This runs on whatever thread executes the runnable; nothing is returned or retried here.
        transportManager.log(traceMetric, appState);
    }
}
