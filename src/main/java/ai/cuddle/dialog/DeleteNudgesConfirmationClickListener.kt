/*
 * Handles taps in the delete-nudge confirmation dialog. Index 0 reports the deletion through the
 * dialog's callback and turns the dialog into a loading state without closing it. Any other index
 * just dismisses it.
 */
package ai.cuddle.dialog

import android.view.View

class DeleteNudgesConfirmationClickListener(
    private val dialog: DeleteNudgesConfirmationDialog,
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            DELETE_NUDGE -> {
                // This throws if nudgeId is null. With no callback set, nothing is reported, but
                // the loader below still shows.
                dialog.callback?.let { it.onNudgeDeleted(dialog.nudgeId!!) }
                dialog.binding.loader?.visibility = View.VISIBLE
                dialog.binding.deletingText?.visibility = View.VISIBLE
                dialog.binding.titleText?.visibility = View.GONE
                dialog.binding.inputLayout?.visibility = View.INVISIBLE
                dialog.binding.buttonLayout?.visibility = View.INVISIBLE
                dialog.binding.loader?.playAnimation()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }

    companion object {
        private const val DELETE_NUDGE = 0
    }
}
