package ai.cuddle.fragments

import ai.cuddle.utils.Utility

/**
 * A callback of an open trackboard; kind 5: the board's inside view has been shown, so its
 * onboarding is marked seen and the configuration subscription ends.
 */
class FragmentCallback(private val fragment: TrackFragmentNew, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 5) {
            Utility.setBooleanPreference(fragment.context, "ONBOARDING_TRACKBOARD_INSIDE_VIEW", true)
            fragment.subscription?.dispose()
        }
    }
}
