// Stand-in for Couchbase Lite 1.x (com.couchbase.lite), which can't run under Robolectric: one row of a
// query's result.
package com.couchbase.lite;

import java.util.Objects;

public final class QueryRow {
    private final Database database;
    final String documentId;
    final String revisionId;
    final Object key;
    final Object value;

    QueryRow(Database database, String documentId, String revisionId, Object key, Object value) {
        this.database = database;
        this.documentId = documentId;
        this.revisionId = revisionId;
        this.key = key;
        this.value = value;
    }

    public Document getDocument() {
        // A new Document on each call, unlike Couchbase Lite, which returns the database's one
        // cached instance per document id.
        return new Document(database, documentId);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QueryRow)) {
            return false;
        }
        QueryRow row = (QueryRow) other;
        return documentId.equals(row.documentId) && revisionId.equals(row.revisionId)
                && Objects.equals(key, row.key) && Objects.equals(value, row.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(documentId, revisionId, key);
    }
}
