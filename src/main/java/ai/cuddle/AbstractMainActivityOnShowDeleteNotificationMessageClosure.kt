/*
 * Snackbar callback that logs when a snackbar is dismissed by timing out.
 */
package ai.cuddle

import ai.cuddle.common.utils.LoggerUtility
import com.google.android.material.snackbar.Snackbar

class AbstractMainActivityOnShowDeleteNotificationMessageClosure : Snackbar.Callback() {
    override fun onDismissed(snackBar: Snackbar?, event: Int) {
        // Swipe, action and other dismissals log nothing.
        if (event == DISMISS_EVENT_TIMEOUT) {
            LoggerUtility.logInfo("", "SnackBar dismiss ")
        }
    }
}
