/*
 * Opens the add-to-track dialog from the ask screen and hands it the tracked items through a
 * sticky EventBus event. If the fragment has no activity, no dialog is shown and no event is
 * posted.
 */
package ai.cuddle.fragments

import ai.cuddle.dialog.AddToTrackDialog
import ai.cuddle.event.wrapper.AddToTrackDialogEvent
import ai.cuddle.models.tracks.TrackedInsightMetadata
import androidx.fragment.app.DialogFragment
import org.greenrobot.eventbus.EventBus

/** Shows AddToTrackDialog for the given set and posts the matching event. */
internal class AskFragmentOnActivityCreatedClosure14x1(
    private val fragment: AskFragment
) : ((Set<Any?>) -> Unit) {
    override fun invoke(titleList: Set<Any?>) {
        // Only TrackedInsightMetadata elements of the set are passed on, and any other elements
        // are dropped.
        val event = AddToTrackDialogEvent(null, "ASK_FRAGMENT", titleList.filterIsInstance<TrackedInsightMetadata>().toSet())
        val fragmentTransaction = fragment.activity?.supportFragmentManager?.beginTransaction()
        // An earlier fragment under the same tag is removed in the same transaction that shows the
        // new one.
        fragment.activity?.supportFragmentManager?.findFragmentByTag("dialog")?.let { prev ->
            fragmentTransaction?.remove(prev)
        }
        fragmentTransaction?.let {
            val dialogFragment: DialogFragment = AddToTrackDialog()
            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, ai.cuddle.sift.R.style.MyAppDialog)
            dialogFragment.show(it, "dialog")
            // Because the event is sticky, the dialog can still receive it if it subscribes after
            // show.
            EventBus.getDefault().postSticky(event)
        }
    }
}
