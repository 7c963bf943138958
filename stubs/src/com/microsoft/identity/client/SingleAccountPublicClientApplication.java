// Stand-in for Microsoft MSAL (com.microsoft.identity:msal), which is not in this build: the single-account
// application MicrosoftAuthImpl signs in with. No Microsoft identity platform can be reached, so the interactive
// sign-in asks for the account in a plain dialog and yields an unsigned token (alg "none") naming that account.
package com.microsoft.identity.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Base64;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class SingleAccountPublicClientApplication implements ISingleAccountPublicClientApplication {
    private static final String AUTHORITY = "https://login.microsoftonline.com/common";

    private IAccount account;

    @Override
    public void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback) {
        EditText input = new EditText(activity);
        input.setHint("Microsoft account");
        input.setText(loginHint);
        new AlertDialog.Builder(activity)
                .setTitle("Sign in to Microsoft")
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    account = account(input.getText().toString().trim(), scopes);
                    callback.onSuccess(result());
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onCancel())
                .show();
    }

    @Override
    public boolean signOut() {
        account = null;
        return true;
    }

    @Override
    public void acquireTokenSilentAsync(String[] scopes, String authority, SilentAuthenticationCallback callback) {
        // The authority argument is ignored and no new token is requested: the result of the last
        // interactive sign-in comes back as is.
        if (account == null) {
            callback.onError(new com.microsoft.identity.client.exception.MsalException("No account signed in"));
        } else {
            callback.onSuccess(result());
        }
    }

    @Override
    public ICurrentAccountResult getCurrentAccount() {
        return () -> account;
    }

    private IAuthenticationResult result() {
        IAccount signedIn = account;
        return new IAuthenticationResult() {
            @Override
            public IAccount getAccount() {
                return signedIn;
            }

            @Override
            public String getAccessToken() {
                // Returns the unsigned ID token built in account(); in MSAL the access token is a
                // separate token issued for the requested scopes.
                return (String) signedIn.getClaims().get("id_token");
            }
        };
    }

    private static IAccount account(String username, String[] scopes) {
        Map<String, Object> claims = new HashMap<>();
        claims.put("preferred_username", username);
        claims.put("scp", String.join(" ", scopes));
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        String header = Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags);
        String body = Base64.encodeToString(new JSONObject(claims).toString().getBytes(StandardCharsets.UTF_8), flags);
        claims.put("id_token", header + "." + body + ".");
        return new IAccount() {
            @Override
            public Map<String, ?> getClaims() {
                return claims;
            }

            @Override
            public String getAuthority() {
                return AUTHORITY;
            }
        };
    }
}
