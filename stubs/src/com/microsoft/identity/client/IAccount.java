// Stand-in for Microsoft MSAL (com.microsoft.identity:msal), which is not in this build: just the members
// ai.cuddle.authentication.MicrosoftAuthImpl and its callbacks use.
package com.microsoft.identity.client;

import java.util.Map;

public interface IAccount {
    Map<String, ?> getClaims();

    String getAuthority();
}
