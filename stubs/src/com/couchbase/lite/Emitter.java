// Stand-in for Couchbase Lite 1.x (com.couchbase.lite), which can't run under Robolectric: takes the rows
// a map function emits.
package com.couchbase.lite;

public interface Emitter {
    void emit(Object key, Object value);
}
