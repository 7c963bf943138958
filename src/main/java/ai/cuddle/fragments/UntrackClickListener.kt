/*
 * Handles a dialog button press that removes an answer domain from tracking. It starts
 * RemoveFromTrackService, posts a sticky UntrackEvent for the answer, then dismisses the dialog;
 * the pressed button index is not read.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.event.wrapper.UntrackEvent
import ai.cuddle.models.AnswerDomain
import ai.cuddle.service.RemoveFromTrackService
import android.content.DialogInterface
import android.content.Intent
import org.greenrobot.eventbus.EventBus

class UntrackClickListener(
    private val fragment: TrackFragmentNew,
    private val domain: AnswerDomain,
    private val mode: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when(mode) {
            0 -> {
                val intent =
                    Intent(AskApplication.context, RemoveFromTrackService::class.java)
                intent.putExtra("IS_SHOW_REMOVE_FROM_TRACKBOARD_BROADCAST", true)
                intent.putExtra("SOURCE","TRACK_FRAGMENT")
                // If the fragment is detached, activity is null and the service is not started,
                // but the event is still posted and the dialog still dismissed.
                fragment.activity?.startService(intent)
                // postSticky keeps this event in EventBus for subscribers that register
                // afterwards. It carries the document id, the footer text's tag as a string, and
                // the domain itself.
                EventBus.getDefault().postSticky(UntrackEvent(domain.documentId,fragment.binding.footerText.tag.toString(),domain))
                dialog.dismiss()
            }

            else ->{
                val intent =
                    Intent(AskApplication.context, RemoveFromTrackService::class.java)
                intent.putExtra("SOURCE","TRACK_FRAGMENT")
                intent.putExtra("IS_SHOW_REMOVE_FROM_TRACKBOARD_BROADCAST", true)
                fragment.activity?.startService(intent)
                EventBus.getDefault().postSticky(UntrackEvent(domain.documentId,fragment.binding.footerText.tag.toString(),domain))
                dialog.dismiss()
            }
        }
    }
}
