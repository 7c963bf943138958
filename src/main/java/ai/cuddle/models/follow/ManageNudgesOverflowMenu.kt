package ai.cuddle.models.follow

import ai.cuddle.common.utils.LoggerUtility

/** Callbacks of the follow check made for an answer's overflow menu. */
object ManageNudgesOverflowMenu {

    /** The follow check ended. */
    @JvmStatic
    fun onCanFollowApiComplete() {
        LoggerUtility.logInfo("FollowInOverflow", "Follow check completed")
    }

    @JvmStatic
    fun onCanFollowApiError(throwable: Throwable) {
        LoggerUtility.logWarning("FollowInOverflow", "Exception in checking followable ${throwable.localizedMessage}")
    }
}
