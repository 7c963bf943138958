/*
 * Handles the result of interactive Microsoft sign-in: success records the account and forwards
 * its access token, failure goes to the shared error handler, and cancellation is only logged.
 */
package ai.cuddle.authentication

import android.util.Log

import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.exception.MsalException

class MicrosoftAuthInteractiveCallback(private val impl: MicrosoftAuthImpl): AuthenticationCallback {
    override fun onSuccess(authenticationResult: IAuthenticationResult) {
        Log.d(impl.tag, "MS Successfully authenticated")
        // Logs only whether an id_token claim exists, never its value.
        Log.d(impl.tag, "MS ID Token present: " + (authenticationResult.account.claims!!["id_token"] != null))
        impl.account = authenticationResult.account
        impl.callbacks.onAccessTokenReceived(authenticationResult.accessToken)
    }

    override fun onError(exception: MsalException) {
        Log.d(impl.tag, "MS Authentication failed: $exception")
        MicrosoftAuthImpl.handleError(impl, exception)
    }

    override fun onCancel() {
        // No callback is notified, so callers see nothing on cancel.
        Log.d(impl.tag, "MS User cancelled login.")
    }
}
