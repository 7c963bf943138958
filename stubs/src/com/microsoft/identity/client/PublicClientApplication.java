// Stand-in for Microsoft MSAL (com.microsoft.identity:msal), which is not in this build: just the members
// ai.cuddle.authentication.MicrosoftAuthImpl and its callbacks use.
// No Microsoft identity platform can be reached from here, so creating an application reports an error.
package com.microsoft.identity.client;

import android.content.Context;

import com.microsoft.identity.client.exception.MsalException;

public class PublicClientApplication implements IPublicClientApplication {
    public static void createSingleAccountPublicClientApplication(Context context, int configFileResourceId,
            ISingleAccountApplicationCreatedListener listener) {
        listener.onError(new MsalException("Microsoft sign-in is not available in this build"));
    }
}
