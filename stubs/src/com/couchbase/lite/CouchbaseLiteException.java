// Stand-in for Couchbase Lite 1.x (com.couchbase.lite), whose storage is native code that can't run
// under Robolectric on every machine: the error its database calls throw.
package com.couchbase.lite;

public class CouchbaseLiteException extends Exception {
    public CouchbaseLiteException(String message) {
        super(message);
    }

    public CouchbaseLiteException(String message, Throwable cause) {
        super(message, cause);
    }
}
