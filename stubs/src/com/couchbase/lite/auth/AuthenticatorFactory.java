// Stand-in for Couchbase Lite 1.x (com.couchbase.lite.auth), which can't run under Robolectric: makes
// the authenticators the app uses.
package com.couchbase.lite.auth;

public final class AuthenticatorFactory {
    private AuthenticatorFactory() {
    }

    public static Authenticator createBasicAuthenticator(String username, String password) {
        return new BasicAuthenticator(username, password);
    }
}
