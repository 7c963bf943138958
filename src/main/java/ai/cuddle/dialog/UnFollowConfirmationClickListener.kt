/*
 * Handles the unfollow confirmation dialog's buttons. Confirm (kind 0) passes the query, follow id
 * and refresh flag stored on the dialog to its listener, and both kinds then close the dialog.
 */
package ai.cuddle.dialog

import android.view.View

/**
 * Confirm (0) and cancel (other) clicks of UnFollowConfirmationDialog.
 */
class UnFollowConfirmationClickListener(
    private val dialog: UnFollowConfirmationDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // With no listener set, confirm only closes the dialog.
                dialog.listener?.onUnFollowConfirmed(
                    dialog.queryToUnfollow,
                    dialog.followIdToUnfollow,
                    dialog.refreshOnUnfollow
                )
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
