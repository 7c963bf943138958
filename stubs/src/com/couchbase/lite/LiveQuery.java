// Stand-in for Couchbase Lite 1.x (com.couchbase.lite), which can't run under Robolectric: a query that,
// once started, runs again on the Android main looper after each change of its database and tells its
// listeners whenever its rows differ.
package com.couchbase.lite;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LiveQuery extends Query {
    public interface ChangeListener {
        void changed(ChangeEvent event);
    }

    public static final class ChangeEvent {
        private final LiveQuery source;
        private final List<QueryRow> rows;

        ChangeEvent(LiveQuery source, List<QueryRow> rows) {
            this.source = source;
            this.rows = rows;
        }

        public LiveQuery getSource() {
            return source;
        }

        /** A fresh enumerator over the rows on each call. */
        public QueryEnumerator getRows() {
            return new QueryEnumerator(rows);
        }
    }

    private final List<ChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final Database.ChangeListener onDatabaseChange = event -> update();
    private volatile boolean running;
    private List<QueryRow> lastRows; // touched on the main looper only

    LiveQuery(Database database, View view) {
        super(database, view);
    }

    public void addChangeListener(ChangeListener listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        listeners.remove(listener);
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        database.addChangeListener(onDatabaseChange);
        new Handler(Looper.getMainLooper()).post(() -> {
            lastRows = null; // a started query always tells its first rows
            update();
        });
    }

    public synchronized void stop() {
        running = false;
        database.removeChangeListener(onDatabaseChange);
    }

    private void update() {
        if (!running) {
            return;
        }
        List<QueryRow> rows;
        try {
            rows = rows();
        } catch (CouchbaseLiteException e) {
            Log.w("LiveQuery", "query failed", e);
            return;
        }
        if (rows.equals(lastRows)) {
            return;
        }
        lastRows = rows;
        ChangeEvent event = new ChangeEvent(this, rows);
        for (ChangeListener listener : listeners) {
            listener.changed(event);
        }
    }
}
