/*
 * Handles the result of a silent token request in the same way as the interactive callback:
 * success stores the account and forwards the access token, and failure is logged and sent to the
 * shared error handler.
 */
package ai.cuddle.authentication

import android.util.Log

import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException

class MicrosoftAuthSilentCallback(private val impl: MicrosoftAuthImpl): SilentAuthenticationCallback {
    override fun onSuccess(authenticationResult: IAuthenticationResult) {
        Log.d(impl.tag, "Successfully authenticated silently")
        // Replaces the stored account with the one returned.
        impl.account = authenticationResult.account
        impl.callbacks.onAccessTokenReceived(authenticationResult.accessToken)
    }

    override fun onError(exception: MsalException) {
        // Failed to acquire token silently
        Log.d(impl.tag, "Authentication failed: $exception")
        MicrosoftAuthImpl.handleError(impl, exception)
    }
}
