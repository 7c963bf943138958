package ai.cuddle.authentication

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

/**
 * Google sign-in. The Google sign-in library is not in this build, so the provider reports itself
 * as not initialized and signing in does nothing.
 */
class GoogleAuthImpl(
    private val activity: AppCompatActivity,
    val callbacks: IAuthCallbacks) : IAuth {

    companion object {
        var instance: GoogleAuthImpl? = null
    }

    override fun createApplication() {
        callbacks.onAuthInitialized(false, AuthType.GOOGLE)
    }

    override fun signIn() { }

    override fun signOut() { }

    override fun handleIntent(intent: Intent) { }

    override fun clearInstance() {
        instance = null
    }

    override fun acquireTokenSilently() { }
}
