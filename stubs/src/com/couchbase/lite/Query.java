// Stand-in for Couchbase Lite 1.x (com.couchbase.lite), which can't run under Robolectric: a query over
// a view's rows, or over all documents (key = document id), sorted by key in Couchbase's JSON collation.
package com.couchbase.lite;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Query {
    public enum AllDocsMode { ALL_DOCS }

    private static final Collator STRINGS = Collator.getInstance(Locale.ROOT);

    final Database database;
    final View view; // null: all documents
    private AllDocsMode allDocsMode = AllDocsMode.ALL_DOCS;
    private Object endKey;
    private boolean descending;
    private List<Object> keys;

    Query(Database database, View view) {
        this.database = database;
        this.view = view;
    }

    public AllDocsMode getAllDocsMode() {
        return allDocsMode;
    }

    public void setAllDocsMode(AllDocsMode allDocsMode) {
        this.allDocsMode = allDocsMode;
    }

    public void setEndKey(Object endKey) {
        this.endKey = endKey;
    }

    public List<Object> getKeys() {
        return keys;
    }

    /** Only the rows with these keys (for the all-documents query, these document ids). */
    public void setKeys(List<Object> keys) {
        this.keys = keys;
    }

    public void setDescending(boolean descending) {
        this.descending = descending;
    }

    public QueryEnumerator run() throws CouchbaseLiteException {
        return new QueryEnumerator(rows());
    }

    public LiveQuery toLiveQuery() {
        LiveQuery live = new LiveQuery(database, view);
        live.setAllDocsMode(allDocsMode);
        live.setEndKey(endKey);
        live.setDescending(descending);
        live.setKeys(keys);
        return live;
    }

    List<QueryRow> rows() throws CouchbaseLiteException {
        List<QueryRow> rows;
        if (view != null) {
            rows = view.rows();
        } else {
            rows = new ArrayList<>();
            for (Map<String, Object> document : database.liveDocuments()) {
                String docId = (String) document.get("_id");
                String revId = (String) document.get("_rev");
                rows.add(new QueryRow(database, docId, revId, docId, Collections.singletonMap("rev", revId)));
            }
        }
        rows.sort((a, b) -> {
            int byKey = collate(a.key, b.key);
            return byKey != 0 ? byKey : a.documentId.compareTo(b.documentId);
        });
        if (keys != null) {
            // Keys match by equals, not by collation, so an Integer 1 in the list misses a row key
            // emitted as Long 1; Couchbase Lite compares keys in their JSON form, where both are
            // 1.
            rows.removeIf(row -> !keys.contains(row.key));
        }
        if (descending) {
            Collections.reverse(rows);
        }
        if (endKey != null) {
            // The end key is inclusive: the last key in ascending order, the lowest when descending.
            rows.removeIf(row -> descending ? collate(row.key, endKey) < 0 : collate(row.key, endKey) > 0);
        }
        return rows;
    }

    /** JSON collation: null < false < true < numbers < strings (Unicode order) < arrays < objects. */
    static int collate(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        switch (rankA) {
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return STRINGS.compare(a.toString(), b.toString());
            case 4:
                return collateSequences(((List<?>) a).iterator(), ((List<?>) b).iterator());
            case 5:
                // Objects compare entry by entry: key first, then value.
                List<Object> flatA = new ArrayList<>();
                List<Object> flatB = new ArrayList<>();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) a).entrySet()) {
                    flatA.add(entry.getKey());
                    flatA.add(entry.getValue());
                }
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) b).entrySet()) {
                    flatB.add(entry.getKey());
                    flatB.add(entry.getValue());
                }
                return collateSequences(flatA.iterator(), flatB.iterator());
            default:
                return 0;
        }
    }

    private static int collateSequences(Iterator<?> a, Iterator<?> b) {
        while (a.hasNext() && b.hasNext()) {
            int c = collate(a.next(), b.next());
            if (c != 0) {
                return c;
            }
        }
        return Boolean.compare(a.hasNext(), b.hasNext());
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Number) {
            return 2;
        }
        if (value instanceof List) {
            return 4;
        }
        if (value instanceof Map) {
            return 5;
        }
        return 3;
    }
}
