// Stand-in for Couchbase Lite 1.x (com.couchbase.lite), which can't run under Robolectric: a map view.
// No index is kept: each query runs the map function over the current documents, so the map version
// has nothing to invalidate.
package com.couchbase.lite;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class View {
    private final Database database;
    private volatile Mapper mapper;

    View(Database database) {
        this.database = database;
    }

    public void setMap(Mapper mapper, String version) {
        this.mapper = mapper;
    }

    public Query createQuery() {
        return new Query(database, this);
    }

    /** The rows the map function emits for the documents that are not deleted, unsorted. */
    List<QueryRow> rows() throws CouchbaseLiteException {
        Mapper map = mapper;
        if (map == null) {
            throw new CouchbaseLiteException("The view has no map function");
        }
        List<QueryRow> rows = new ArrayList<>();
        for (Map<String, Object> document : database.liveDocuments()) {
            String docId = (String) document.get("_id");
            String revId = (String) document.get("_rev");
            try {
                map.map(Collections.unmodifiableMap(document),
                        (key, value) -> rows.add(new QueryRow(database, docId, revId, key, value)));
            } catch (RuntimeException e) {
                // As Couchbase Lite does, a map function that fails on one document skips that document.
                Log.w("View", "map function failed on " + docId, e);
            }
        }
        return rows;
    }
}
