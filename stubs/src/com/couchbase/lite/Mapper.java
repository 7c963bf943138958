// Stand-in for Couchbase Lite 1.x (com.couchbase.lite), which can't run under Robolectric: a view's map
// function, called with each document's properties.
package com.couchbase.lite;

import java.util.Map;

public interface Mapper {
    void map(Map<String, Object> document, Emitter emitter);
}
