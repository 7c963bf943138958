// Stand-in for Couchbase Lite 1.x (com.couchbase.lite), which can't run under Robolectric: steps through
// a query's rows.
package com.couchbase.lite;

import java.util.Iterator;
import java.util.List;

public final class QueryEnumerator implements Iterator<QueryRow> {
    private final Iterator<QueryRow> rows;

    QueryEnumerator(List<QueryRow> rows) {
        this.rows = rows.iterator();
    }

    @Override
    public boolean hasNext() {
        return rows.hasNext();
    }

    @Override
    public QueryRow next() {
        return rows.next();
    }
}
