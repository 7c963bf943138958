// Stand-in for Microsoft MSAL (com.microsoft.identity:msal), which is not in this build: just the members
// ai.cuddle.authentication.MicrosoftAuthImpl and its callbacks use.
package com.microsoft.identity.client;

import android.app.Activity;

public interface ISingleAccountPublicClientApplication extends IPublicClientApplication {
    void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback);

    boolean signOut();

    void acquireTokenSilentAsync(String[] scopes, String authority, SilentAuthenticationCallback callback);

    ICurrentAccountResult getCurrentAccount();
}
