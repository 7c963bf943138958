// Stand-in for Microsoft MSAL (com.microsoft.identity:msal), which is not in this build: just the members
// ai.cuddle.authentication.MicrosoftAuthImpl and its callbacks use.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface IPublicClientApplication {
    interface ISingleAccountApplicationCreatedListener {
        void onCreated(ISingleAccountPublicClientApplication application);

        void onError(MsalException exception);
    }
}
