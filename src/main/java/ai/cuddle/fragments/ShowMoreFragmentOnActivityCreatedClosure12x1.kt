/*
 * Opens the add-to-track dialog for a set of selected items. It keeps only the
 * TrackedInsightMetadata entries and removes any fragment already tagged "dialog" in the same
 * transaction that shows a new AddToTrackDialog. The event with the selection is posted sticky
 * after show, so a subscriber that registers after this call still receives it.
 */
package ai.cuddle.fragments

import ai.cuddle.models.tracks.TrackedInsightMetadata
import ai.cuddle.dialog.AddToTrackDialog
import ai.cuddle.event.wrapper.AddToTrackDialogEvent
import ai.cuddle.sift.R
import androidx.fragment.app.DialogFragment
import org.greenrobot.eventbus.EventBus

internal class ShowMoreFragmentOnActivityCreatedClosure12x1(
    private val fragment: ShowMoreFragment
) : (Set<*>) -> Unit {
    override fun invoke(event: Set<*>) {
        val selectedPills = event
        val data = AddToTrackDialogEvent(null, "SHOW_MORE_TRACK_FRAGMENT", selectedPills.filterIsInstance<TrackedInsightMetadata>().toSet())
        val transaction =
            fragment.activity?.supportFragmentManager?.beginTransaction()
        val prev =
            fragment.activity?.supportFragmentManager?.findFragmentByTag("dialog")
        // Drop a previously shown dialog before showing a new one
        if (prev != null && transaction != null) {
            transaction.remove(prev)
        }
        // With no activity the transaction is null, and nothing is shown or posted.
        transaction?.let { fragTransaction ->
            val newFragment: DialogFragment = AddToTrackDialog()
            newFragment.setStyle(
                DialogFragment.STYLE_NO_TITLE,
                R.style.MyAppDialog
            )
            newFragment.show(fragTransaction, "dialog")
            EventBus.getDefault().postSticky(data)
        }
    }
}
