// Stand-in for Couchbase Lite 1.x (com.couchbase.lite), which can't run under Robolectric: one document
// changed in a Database.ChangeEvent.
package com.couchbase.lite;

public final class DocumentChange {
    private final String documentId;
    private final String revisionId;

    DocumentChange(String documentId, String revisionId) {
        this.documentId = documentId;
        this.revisionId = revisionId;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getRevisionId() {
        return revisionId;
    }
}
