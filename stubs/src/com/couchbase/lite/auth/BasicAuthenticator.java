// Stand-in for Couchbase Lite 1.x (com.couchbase.lite.auth), which can't run under Robolectric: HTTP
// basic authentication with a user name and password.
package com.couchbase.lite.auth;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class BasicAuthenticator implements Authenticator {
    private final String username;
    private final String password;

    public BasicAuthenticator(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public void authorize(HttpURLConnection connection) {
        byte[] credentials = (username + ":" + password).getBytes(StandardCharsets.UTF_8);
        connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials));
    }
}
