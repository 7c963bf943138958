/*
 * Tells the app that a provider is ready, that a token arrived, or that sign-in ended without one.
 */
package ai.cuddle.authentication

interface IAuthCallbacks {
    fun onAuthInitialized(initialized: Boolean, type: AuthType)

    fun onAccessTokenReceived(accessToken: String)

    fun onAuthFinished()
}
