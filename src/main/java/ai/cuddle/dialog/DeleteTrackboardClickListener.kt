/*
 * Handles taps in the delete-trackboard dialog. Index 0 starts the delete service, posts a sticky
 * event naming the trackboard, then dismisses. Any other index only dismisses.
 */
package ai.cuddle.dialog

import ai.cuddle.AskApplication
import ai.cuddle.event.wrapper.DeleteTrackboardEvent
import ai.cuddle.service.DeleteTrackboardService
import android.content.Intent
import android.view.View
import org.greenrobot.eventbus.EventBus

class DeleteTrackboardClickListener(
    private val dialog: DeleteTrackboardDialog,
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            DELETE_TRACKBOARD -> {
                val intent = Intent(AskApplication.context, DeleteTrackboardService::class.java)
                intent.putExtra("SOURCE", "TRACK_FRAGMENT")
                // With no attached activity the service is not started, but the event below is
                // still posted.
                dialog.activity?.let { it.startService(intent) }
                // The event is sticky, so a subscriber that registers later still receives it.
                // This throws before dismissing if trackboardName is null.
                EventBus.getDefault().postSticky(DeleteTrackboardEvent(dialog.trackboardName!!))
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }

    companion object {
        private const val DELETE_TRACKBOARD = 0
    }
}
