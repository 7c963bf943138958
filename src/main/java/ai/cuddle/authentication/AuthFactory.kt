/*
 * Picks the sign-in provider for a type, reusing one shared Google or Microsoft instance and
 * giving null or other types a fresh EmptyAuth.
 */
package ai.cuddle.authentication

import androidx.appcompat.app.AppCompatActivity

class AuthFactory {
    companion object {
        fun createAuth(type: AuthType?, activity: AppCompatActivity, callbacks: IAuthCallbacks): IAuth {
            return when (type) {
                AuthType.GOOGLE -> {
                    // After the first call, the stored instance keeps its original activity and
                    // callbacks, and the new arguments are ignored.
                    if (GoogleAuthImpl.instance == null) {
                        GoogleAuthImpl.instance = GoogleAuthImpl(activity, callbacks)
                    }
                    GoogleAuthImpl.instance!!
                }
                AuthType.MICROSOFT -> {
                    if (MicrosoftAuthImpl.instance == null) {
                        MicrosoftAuthImpl.instance = MicrosoftAuthImpl(activity, callbacks)
                    }
                    MicrosoftAuthImpl.instance!!
                }
                else -> EmptyAuth()
            }
        }
    }
}
