package ai.cuddle.authentication

import ai.cuddle.sift.R

import android.content.Intent
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

/**
 * Google sign-in: Google's sign-in screen picks the account, whose ID token (issued for the backend's client,
 * the setting google_server_client_id) signs in on the backend as the Microsoft token does.
 */
class GoogleAuthImpl(
    private val activity: AppCompatActivity,
    val callbacks: IAuthCallbacks) : IAuth {
    private var client: GoogleSignInClient? = null
    val tag = Companion::class.java.simpleName

    companion object {
        var instance: GoogleAuthImpl? = null
        const val RC_SIGN_IN = 9001
    }

    override fun createApplication() {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(activity.getString(R.string.google_server_client_id))
            .requestEmail()
            .build()
        client = GoogleSignIn.getClient(activity, options)
        callbacks.onAuthInitialized(true, AuthType.GOOGLE)
    }

    override fun signIn() {
        val client = this.client ?: return
        activity.startActivityForResult(client.signInIntent, RC_SIGN_IN)
    }

    override fun signOut() {
        client?.signOut()
    }

    /** The result of Google's sign-in screen: its account's ID token, or the sign-in failed (a cancel is only logged). */
    override fun handleIntent(intent: Intent) {
        onAccount(GoogleSignIn.getSignedInAccountFromIntent(intent))
    }

    override fun clearInstance() {
        instance = null
    }

    override fun acquireTokenSilently() {
        client?.silentSignIn()?.addOnCompleteListener(activity) { onAccount(it) }
    }

    private fun onAccount(task: Task<GoogleSignInAccount>) {
        try {
            val idToken = task.getResult(ApiException::class.java)?.idToken
            if (idToken != null) callbacks.onAccessTokenReceived(idToken) else callbacks.onAuthFinished()
        } catch (e: ApiException) {
            Log.d(tag, "Google sign-in failed: ${e.statusCode}")
            if (e.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) callbacks.onAuthFinished()
        }
    }
}
