/*
 * Sign-in provider operations, implemented by GoogleAuthImpl and by the no-op EmptyAuth.
 */
package ai.cuddle.authentication

import android.content.Intent

interface IAuth {
    fun createApplication()

    fun signIn()

    fun signOut()

    fun handleIntent(intent: Intent)

    fun clearInstance()

    fun acquireTokenSilently()
}
