// Stand-in for Couchbase Lite 1.x (com.couchbase.lite), which can't run under Robolectric: the new
// revision a Document.DocumentUpdater edits.
package com.couchbase.lite;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UnsavedRevision {
    private Map<String, Object> properties;

    UnsavedRevision(Map<String, Object> properties) {
        this.properties = properties;
    }

    /** The revision's properties, _id and _rev included; changes to the map are saved. */
    public Map<String, Object> getProperties() {
        return properties;
    }

    /** Replaces the properties that don't start with '_'. */
    public void setUserProperties(Map<String, Object> userProperties) {
        Map<String, Object> next = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            if (entry.getKey().startsWith("_")) {
                next.put(entry.getKey(), entry.getValue());
            }
        }
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            if (!entry.getKey().startsWith("_")) {
                next.put(entry.getKey(), entry.getValue());
            }
        }
        properties = next;
    }
}
