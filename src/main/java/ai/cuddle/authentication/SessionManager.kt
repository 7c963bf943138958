package ai.cuddle.authentication

import ai.cuddle.models.onboarding.OnboardingHelper
import android.app.Activity

/**
 * The signed-in session's end: the SSO providers the user signed in with (Microsoft, Google) sign out
 * and forget their instances, and the onboarding flags are reset, so the next sign-in starts afresh.
 */
class SessionManager {

    /** [relogin]: the user signs in again at once, so the providers keep their accounts. */
    fun logout(activity: Activity, relogin: Boolean) {
        OnboardingHelper.resetOnboardingFlagsOnLogout()
        if (!relogin) {
            MicrosoftAuthImpl.instance?.signOut()
            GoogleAuthImpl.instance?.signOut()
        }
        MicrosoftAuthImpl.instance?.clearInstance()
        GoogleAuthImpl.instance?.clearInstance()
    }
}
