// Stand-in for Firebase Remote Config's fetch handler (com.google.firebase:firebase-config, which Maven Central
// does not serve): just the fetch step ai.cuddle.presenter.AskErrorHandler chains after the cached configs.
// No Remote Config backend can be reached from here, so a fetch ends in an error once the cache has been read.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigFetchHandler {

    public Task<Object> fetchIfCacheExpiredAndNotThrottled(Task<Object> cachedFetchConfigsTask, long minimumFetchIntervalInSeconds) {
        if (!cachedFetchConfigsTask.isSuccessful()) {
            Exception cause = cachedFetchConfigsTask.getException();
            return Tasks.forException(cause != null ? cause : new IllegalStateException("Cached configs could not be read"));
        }
        return Tasks.forException(new IllegalStateException("No Remote Config backend is reachable"));
    }
}
