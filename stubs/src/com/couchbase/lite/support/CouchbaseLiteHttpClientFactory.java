// Stand-in for Couchbase Lite 1.x (com.couchbase.lite.support), which can't run under Robolectric: opens
// the HTTP connections of the replications (java.net.HttpURLConnection).
package com.couchbase.lite.support;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class CouchbaseLiteHttpClientFactory {
    public HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(30_000);
        return connection;
    }
}
