/*
 * An IAuth whose methods all do nothing, so it never signs in and never calls back.
 */
package ai.cuddle.authentication

import android.content.Intent

class EmptyAuth : IAuth {
    override fun createApplication() { }

    override fun signIn() { }

    override fun signOut() { }

    override fun handleIntent(intent: Intent) { }

    override fun clearInstance() { }

    override fun acquireTokenSilently() { }
}
