// Stand-in for Couchbase Lite 1.x (com.couchbase.lite), which can't run under Robolectric: a handle on
// one document of a Database, always reading its current revision.
package com.couchbase.lite;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each read fetches the database's stored current revision, and each write builds the next
 * revision under the database's lock and hands it to commit.
 */
public final class Document {
    public interface DocumentUpdater {
        /** Changes the new revision; returns false to leave the document as it is. */
        boolean update(UnsavedRevision newRevision);
    }

    private final Database database;
    private final String id;

    Document(Database database, String id) {
        this.database = database;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isDeleted() {
        Map<String, Object> properties = database.current(id);
        return properties != null && Database.isDeletion(properties);
    }

    public Map<String, Object> getProperties() {
        Map<String, Object> properties = database.current(id);
        return properties == null ? null : Collections.unmodifiableMap(properties);
    }

    public Object getProperty(String key) {
        Map<String, Object> properties = database.current(id);
        return properties == null ? null : properties.get(key);
    }

    public String getCurrentRevisionId() {
        Map<String, Object> properties = database.current(id);
        return properties == null ? null : (String) properties.get("_rev");
    }

    public boolean delete() throws CouchbaseLiteException {
        synchronized (database) {
            String parent = getCurrentRevisionId();
            Map<String, Object> tombstone = new LinkedHashMap<>();
            tombstone.put("_id", id);
            tombstone.put("_deleted", true);
            tombstone.put("_rev", Database.nextRevisionId(parent, tombstone));
            database.commit(Collections.singletonList(tombstone));
            return true;
        }
    }

    public void update(DocumentUpdater updater) throws CouchbaseLiteException {
        synchronized (database) {
            Map<String, Object> current = database.current(id);
            String parent = current == null ? null : (String) current.get("_rev");
            Map<String, Object> start = current == null || Database.isDeletion(current)
                    ? new LinkedHashMap<>() : Database.copy(current);
            start.put("_id", id);
            UnsavedRevision revision = new UnsavedRevision(start);
            if (!updater.update(revision)) {
                return;
            }
            Map<String, Object> properties = Database.copy(revision.getProperties());
            properties.remove("_deleted");
            // A stale _rev from the caller is dropped here, unlike Couchbase Lite, which rejects
            // it as a conflict.
            properties.remove("_rev");
            properties.put("_id", id);
            properties.put("_rev", Database.nextRevisionId(parent, properties));
            database.commit(Collections.singletonList(properties));
        }
    }

    /** Saves these properties as the document's new revision. */
    public void putProperties(Map<String, Object> properties) throws CouchbaseLiteException {
        update(revision -> {
            revision.setUserProperties(properties);
            return true;
        });
    }
}
