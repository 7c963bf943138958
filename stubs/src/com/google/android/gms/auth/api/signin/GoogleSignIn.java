// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), whose sign-in needs Google Play services:
// just the members ai.cuddle.authentication.GoogleAuthImpl uses. The account comes back in the result of the
// stand-in's SignInHubActivity.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static GoogleSignInAccount lastSignedIn;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** The account of a SignInHubActivity result, or its failure (cancelled when no account was chosen). */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(SignInHubActivity.EMAIL);
        if (email == null) {
            return Tasks.forException(new ApiException(new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        }
        lastSignedIn = new GoogleSignInAccount(email, data.getStringExtra(SignInHubActivity.SERVER_CLIENT_ID));
        return Tasks.forResult(lastSignedIn);
    }
}
