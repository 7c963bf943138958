// Stand-in for Couchbase Lite 1.x (com.couchbase.lite.replicator), which can't run under Robolectric: a
// pull replication. It reads the Sync Gateway changes feed
//   GET {remote}/_changes?include_docs=true&since=S[&filter=sync_gateway/bychannel&channels=a,b]
// on a background thread, stores the documents in the local database and, when continuous, asks again
// every second until stop().
package com.couchbase.lite.replicator;

import android.util.Log;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.auth.Authenticator;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Replication {
    private static final long POLL_INTERVAL_MILLIS = 1000;
    private static final ObjectMapper JSON = new ObjectMapper();

    private final Database database;
    private final URL remote;
    private volatile boolean continuous;
    private volatile Authenticator authenticator;
    private volatile List<String> channels = Collections.emptyList();
    // Channel list -> the last sequence read from the feed with that filter.
    private final Map<String, String> checkpoints = new ConcurrentHashMap<>();
    private Thread worker;

    public Replication(Database database, URL remote) {
        this.database = database;
        this.remote = remote;
    }

    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }

    public void setAuthenticator(Authenticator authenticator) {
        this.authenticator = authenticator;
    }

    /** A copy the caller may change and hand back to setChannels. */
    public List<String> getChannels() {
        return new ArrayList<>(channels);
    }

    public void setChannels(List<String> channels) {
        this.channels = channels == null ? Collections.emptyList() : new ArrayList<>(channels);
    }

    public synchronized void start() {
        if (worker != null) {
            return;
        }
        worker = new Thread(this::run, "Replication " + remote);
        worker.setDaemon(true);
        worker.start();
    }

    public synchronized void stop() {
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
    }

    private synchronized boolean isCurrent(Thread thread) {
        return worker == thread;
    }

    private void run() {
        Thread self = Thread.currentThread();
        while (isCurrent(self)) {
            try {
                pull();
            } catch (IOException | CouchbaseLiteException e) {
                // Failures are only logged; Couchbase Lite also records them as the replication's
                // last error and passes them to its change listeners.
                Log.w("Replication", "pull from " + remote + " failed: " + e.getMessage());
            }
            if (!continuous) {
                break;
            }
            try {
                // A continuous pull asks again after a fixed one-second pause; Couchbase Lite
                // instead keeps a long-poll changes request open until changes arrive.
                Thread.sleep(POLL_INTERVAL_MILLIS);
            } catch (InterruptedException e) {
                break;
            }
        }
        synchronized (this) {
            if (worker == self) {
                worker = null;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void pull() throws IOException, CouchbaseLiteException {
        String channelList = String.join(",", channels);
        // The checkpoint lives only in this object, so a new Replication starts again from
        // sequence 0; Couchbase Lite saves it in the local database and on the server and resumes
        // from it.
        String since = checkpoints.getOrDefault(channelList, "0");
        String base = remote.toString().endsWith("/") ? remote.toString() : remote + "/";
        StringBuilder url = new StringBuilder(base).append("_changes?include_docs=true&since=")
                .append(URLEncoder.encode(since, "UTF-8"));
        if (!channelList.isEmpty()) {
            url.append("&filter=sync_gateway/bychannel&channels=").append(URLEncoder.encode(channelList, "UTF-8"));
        }
        HttpURLConnection connection = database.getManager().getDefaultHttpClientFactory()
                .openConnection(new URL(url.toString()));
        Map<String, Object> feed;
        try {
            connection.setRequestProperty("Accept", "application/json");
            Authenticator auth = authenticator;
            if (auth != null) {
                auth.authorize(connection);
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                feed = JSON.readValue(in, Map.class);
            }
        } finally {
            connection.disconnect();
        }
        List<Map<String, Object>> revisions = new ArrayList<>();
        for (Map<String, Object> result : (List<Map<String, Object>>) feed.get("results")) {
            Map<String, Object> doc = (Map<String, Object>) result.get("doc");
            Map<String, Object> revision = doc == null ? new LinkedHashMap<>() : new LinkedHashMap<>(doc);
            revision.put("_id", result.get("id"));
            if (revision.get("_rev") == null && result.get("changes") instanceof List) {
                List<Map<String, Object>> changes = (List<Map<String, Object>>) result.get("changes");
                if (!changes.isEmpty()) {
                    revision.put("_rev", changes.get(0).get("rev"));
                }
            }
            if (Boolean.TRUE.equals(result.get("deleted"))) {
                revision.put("_deleted", true);
            }
            revisions.add(revision);
        }
        database.storePulledRevisions(revisions);
        if (feed.get("last_seq") != null) {
            checkpoints.put(channelList, String.valueOf(feed.get("last_seq")));
        }
    }
}
