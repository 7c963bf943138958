// Stand-in for Couchbase Lite 1.x (com.couchbase.lite.auth), which can't run under Robolectric: how a
// replication proves who it is to the server.
package com.couchbase.lite.auth;

import java.net.HttpURLConnection;

public interface Authenticator {
    /** Adds the credentials to a request before it is sent. */
    void authorize(HttpURLConnection connection);
}
