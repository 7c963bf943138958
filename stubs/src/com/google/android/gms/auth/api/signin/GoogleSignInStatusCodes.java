// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): the status codes
// ai.cuddle.authentication.GoogleAuthImpl tells apart.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInStatusCodes {
    public static final int SIGN_IN_FAILED = 12500;
    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignInStatusCodes() {
    }
}
