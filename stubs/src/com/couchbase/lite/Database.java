// Stand-in for Couchbase Lite 1.x (com.couchbase.lite), which can't run under Robolectric: a database of
// JSON documents (current revision only) kept in memory and saved to one JSON file; change listeners are
// told on the Android main looper.
package com.couchbase.lite;

import android.os.Handler;
import android.os.Looper;

import com.couchbase.lite.replicator.Replication;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Database {
    static final ObjectMapper JSON = new ObjectMapper();

    public interface ChangeListener {
        void changed(ChangeEvent event);
    }

    public static final class ChangeEvent {
        private final List<DocumentChange> changes;

        ChangeEvent(List<DocumentChange> changes) {
            this.changes = changes;
        }

        public List<DocumentChange> getChanges() {
            return changes;
        }
    }

    private final Manager manager;
    private final String name;
    private final File file;
    // Document id -> properties of its current revision, with _id, _rev and, for a deletion, _deleted.
    private final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    private final Map<String, View> views = new HashMap<>();
    private final List<ChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Replication> replications = new CopyOnWriteArrayList<>();
    private volatile boolean open = true;

    Database(Manager manager, String name, File file) throws CouchbaseLiteException {
        this.manager = manager;
        this.name = name;
        this.file = file;
        if (file.isFile()) {
            try {
                docs.putAll(JSON.readValue(file, new TypeReference<Map<String, Map<String, Object>>>() { }));
            } catch (IOException e) {
                throw new CouchbaseLiteException("Cannot read database " + name, e);
            }
        }
    }

    String getName() {
        return name;
    }

    public Manager getManager() {
        return manager;
    }

    public boolean isOpen() {
        return open;
    }

    public void open() throws CouchbaseLiteException {
        open = true;
    }

    public void delete() throws CouchbaseLiteException {
        for (Replication replication : replications) {
            replication.stop();
        }
        replications.clear();
        synchronized (this) {
            docs.clear();
            open = false;
            if (file.exists() && !file.delete()) {
                throw new CouchbaseLiteException("Cannot delete " + file);
            }
        }
        manager.forget(this);
    }

    public Replication createPullReplication(URL remote) {
        Replication replication = new Replication(this, remote);
        replications.add(replication);
        return replication;
    }

    public synchronized View getView(String viewName) {
        return views.computeIfAbsent(viewName, n -> new View(this));
    }

    public Document getExistingDocument(String docId) {
        Map<String, Object> properties = current(docId);
        if (properties == null || isDeletion(properties)) {
            return null;
        }
        return new Document(this, docId);
    }

    /** The document with this id, existing or not yet saved. */
    public Document getDocument(String docId) {
        return new Document(this, docId);
    }

    /** A new document with a generated id, saved on its first putProperties. */
    public Document createDocument() {
        return new Document(this, java.util.UUID.randomUUID().toString());
    }

    public Query createAllDocumentsQuery() {
        return new Query(this, null);
    }

    public void addChangeListener(ChangeListener listener) {
        listeners.add(listener);
    }

    void removeChangeListener(ChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Stores revisions pulled from a server as the documents' current ones (used by the stand-in's
     * Replication). Each map is a document's JSON with _id, and _rev, _deleted where given.
     */
    public void storePulledRevisions(List<Map<String, Object>> revisions) throws CouchbaseLiteException {
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> revision : revisions) {
            Map<String, Object> copy = copy(revision);
            if (!(copy.get("_id") instanceof String)) {
                throw new CouchbaseLiteException("Revision without _id: " + revision);
            }
            if (copy.get("_rev") == null) {
                copy.put("_rev", nextRevisionId(null, copy));
            }
            copies.add(copy);
        }
        commit(copies);
    }

    synchronized Map<String, Object> current(String docId) {
        return docs.get(docId);
    }

    /** The current revisions of the documents that are not deleted, in document id order. */
    synchronized List<Map<String, Object>> liveDocuments() {
        List<Map<String, Object>> live = new ArrayList<>();
        for (Map<String, Object> properties : docs.values()) {
            if (!isDeletion(properties)) {
                live.add(properties);
            }
        }
        return live;
    }

    /** Stores new current revisions, saves the file and tells the listeners of those that changed. */
    void commit(List<Map<String, Object>> revisions) throws CouchbaseLiteException {
        List<DocumentChange> changes = new ArrayList<>();
        synchronized (this) {
            if (!open) {
                throw new CouchbaseLiteException("Database " + name + " is deleted");
            }
            for (Map<String, Object> revision : revisions) {
                String docId = (String) revision.get("_id");
                Map<String, Object> old = docs.get(docId);
                if (old != null && old.get("_rev").equals(revision.get("_rev"))) {
                    continue;
                }
                docs.put(docId, Collections.unmodifiableMap(revision));
                changes.add(new DocumentChange(docId, (String) revision.get("_rev")));
            }
            if (changes.isEmpty()) {
                return;
            }
            try {
                JSON.writeValue(file, docs);
            } catch (IOException e) {
                throw new CouchbaseLiteException("Cannot save database " + name, e);
            }
        }
        ChangeEvent event = new ChangeEvent(Collections.unmodifiableList(changes));
        Handler main = new Handler(Looper.getMainLooper());
        for (ChangeListener listener : listeners) {
            main.post(() -> listener.changed(event));
        }
    }

    static boolean isDeletion(Map<String, Object> properties) {
        return Boolean.TRUE.equals(properties.get("_deleted"));
    }

    /** A deep copy of a JSON-like map, as plain JSON types (LinkedHashMap, ArrayList, String, Number...). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> copy(Map<String, ?> properties) throws CouchbaseLiteException {
        try {
            return JSON.readValue(JSON.writeValueAsBytes(properties), LinkedHashMap.class);
        } catch (IOException e) {
            throw new CouchbaseLiteException("Properties are not JSON: " + e.getMessage(), e);
        }
    }

    /** Revision ids as Couchbase writes them: generation, a dash, and a digest of the body. */
    static String nextRevisionId(String parentRevisionId, Map<String, Object> properties)
            throws CouchbaseLiteException {
        int generation = 1;
        if (parentRevisionId != null) {
            generation = Integer.parseInt(parentRevisionId.substring(0, parentRevisionId.indexOf('-'))) + 1;
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(String.valueOf(parentRevisionId).getBytes("UTF-8"));
            md5.update(JSON.writeValueAsBytes(properties));
            return generation + "-" + String.format("%032x", new BigInteger(1, md5.digest()));
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new CouchbaseLiteException("Cannot make a revision id", e);
        }
    }
}
