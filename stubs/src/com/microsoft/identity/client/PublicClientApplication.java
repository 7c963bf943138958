// Stand-in for Microsoft MSAL (com.microsoft.identity:msal), which is not in this build: just the members
// ai.cuddle.authentication.MicrosoftAuthImpl and its callbacks use.
// Creating the application needs no Microsoft identity platform: it hands back the stand-in single-account
// application (SingleAccountPublicClientApplication).
package com.microsoft.identity.client;

import android.content.Context;

public class PublicClientApplication implements IPublicClientApplication {
    public static void createSingleAccountPublicClientApplication(Context context, int configFileResourceId,
            ISingleAccountApplicationCreatedListener listener) {
        listener.onCreated(new SingleAccountPublicClientApplication());
    }
}
