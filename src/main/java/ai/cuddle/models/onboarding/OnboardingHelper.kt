/*
 * Keeps onboarding completion flags as boolean preferences keyed by step name, such as
 * "autoSuggest". A step is marked done locally through setOneTimeFlags, or copied from the
 * server's UserConfig, where each step maps to entries keyed by platform. checkIfOnboardingSet
 * reads a flag back, and resetOnboardingFlagsOnLogout clears the three known steps.
 * createMobileOnlyOnboardingRequest builds the body that reports a step for the stored user ID
 * with source "mobile".
 */
package ai.cuddle.models.onboarding

import ai.cuddle.AskApplication
import ai.cuddle.models.user.info.UserConfig
import ai.cuddle.utils.Utility

object OnboardingHelper {

    val CARDOPTIONUPDATE1 = "CardOptionUpdate1"
    val AUTO_SUGGEST = "autoSuggest"
    val AUTO_ANALYSIS = "autoAnalysis"

    /**
     * An unset key reads as false, so unknown or cleared steps count as not done.
     */
    fun checkIfOnboardingSet(key: String): Boolean {
        return Utility.getBooleanPreference(AskApplication.context, key, false)
    }

    fun createMobileOnlyOnboardingRequest(key: String): SetOnboardingRequest {
        return SetOnboardingRequest(Utility.getUserId(AskApplication.context), key, "mobile")
    }

    /**
     * Only these three keys are cleared; flags stored through setOneTimeFlags under any other key
     * remain true.
     */
    fun resetOnboardingFlagsOnLogout() {
        Utility.setBooleanPreference(AskApplication.context, AUTO_SUGGEST, false)
        Utility.setBooleanPreference(AskApplication.context, CARDOPTIONUPDATE1, false)
        Utility.setBooleanPreference(AskApplication.context, AUTO_ANALYSIS, false)
    }

    /**
     * Only ever writes true: a null state map or a missing step leaves the local flag as it was.
     */
    fun setOnboardingFlagsFromUserConfig(userConfig: UserConfig) {
        if (userConfig.onBoardingStates != null) {

            // auto-suggest also counts as done when it was completed on any platform
            if(userConfig.onBoardingStates?.containsKey(AUTO_SUGGEST) == true){
                if(userConfig.onBoardingStates!![AUTO_SUGGEST]?.containsKey("mobile") == true){
                    Utility.setBooleanPreference(AskApplication.context, AUTO_SUGGEST, true)
                } else if (userConfig.onBoardingStates!![AUTO_SUGGEST]?.containsKey("universal") == true){
                    Utility.setBooleanPreference(AskApplication.context, AUTO_SUGGEST, true)
                }
            }

            // Unlike auto-suggest, only a "mobile" entry counts here and for auto-analysis;
            // "universal" is ignored.
            if(userConfig.onBoardingStates?.containsKey(CARDOPTIONUPDATE1) == true){
                if(userConfig.onBoardingStates!![CARDOPTIONUPDATE1]?.containsKey("mobile") == true){
                    Utility.setBooleanPreference(AskApplication.context, CARDOPTIONUPDATE1, true)
                }
            }

            if(userConfig.onBoardingStates?.containsKey(AUTO_ANALYSIS) == true) {
                if (userConfig.onBoardingStates!![AUTO_ANALYSIS]?.containsKey("mobile") == true) {
                    Utility.setBooleanPreference(AskApplication.context, AUTO_ANALYSIS, true)
                }
            }
        }
    }

    fun setOneTimeFlags(key: String) {
        Utility.setBooleanPreference(AskApplication.context, key, true)
    }
}
