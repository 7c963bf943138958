/*
 * Wraps a Microsoft single-account sign-in client. createApplication must run first and builds the
 * client asynchronously from a raw config resource; until it finishes, signIn and
 * acquireTokenSilently do nothing. The result callback classes store the account here and forward
 * the access token, and all failures go through handleError.
 */
package ai.cuddle.authentication

import ai.cuddle.MultiTargetRunnable
import ai.cuddle.sift.R

import android.content.Intent
import android.os.Handler
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException

class MicrosoftAuthImpl(
    private val activity: AppCompatActivity,
    val callbacks: IAuthCallbacks) : IAuth  {
    /**
     * Null until creation succeeds.
     */
    private var application: ISingleAccountPublicClientApplication? = null
    /**
     * Resolves to the companion object's class name, "Companion", not "MicrosoftAuthImpl".
     */
    val tag = Companion::class.java.simpleName
    var account: IAccount? = null

    companion object {
        var instance: MicrosoftAuthImpl? = null

        fun handleError(impl: MicrosoftAuthImpl, exception: Exception) {
            // Posts a MultiTargetRunnable for this instance to the calling thread's looper after
            // 2000 ms, then logs the message.
            Handler().postDelayed(MultiTargetRunnable(impl), 2000)
            Log.e("MicrosoftAuthImpl", exception.message?: "")
        }
    }

    override fun createApplication() {
        PublicClientApplication.createSingleAccountPublicClientApplication(
            activity,
            R.raw.auth_config_single_account_release,
            object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                override fun onCreated(application: ISingleAccountPublicClientApplication) {
                    this@MicrosoftAuthImpl.application = application
                    callbacks.onAuthInitialized(true, AuthType.MICROSOFT)
                }

                override fun onError(exception: MsalException) {
                    handleError(this@MicrosoftAuthImpl, exception)
                }
            })
    }

    override fun signIn() {
        val application = this.application ?: return
        // Starts interactive sign-in with no login hint, asking for the user.read scope.
        application.signIn(activity, "", arrayOf("user.read"), MicrosoftAuthInteractiveCallback(this))
    }

    override fun signOut() {
        try {
            // This is a no-op before creation, and failures are only printed.
            application?.signOut()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun handleIntent(intent: Intent) { }

    /**
     * Lets AuthFactory build a fresh instance with new arguments on its next call.
     */
    override fun clearInstance() {
        instance = null
    }

    override fun acquireTokenSilently() {
        val application = this.application
        if (application != null) {
            // Returns without a request when no account is signed in.
            val authority = application.currentAccount?.currentAccount?.authority ?: return
            application.acquireTokenSilentAsync(
                arrayOf("user.read"),
                authority,
                MicrosoftAuthSilentCallback(this)
            )
        }
    }
}
