// Stand-in for Microsoft MSAL (com.microsoft.identity:msal), which is not in this build: just the members
// ai.cuddle.authentication.MicrosoftAuthImpl and its callbacks use.
package com.microsoft.identity.client.exception;

/**
 * No error code, unlike MSAL's getErrorCode().
 */
public class MsalException extends Exception {
    public MsalException(String message) {
        super(message);
    }
}
