/*
 * Opens the add-to-track dialog for a set of items from the show-more ask screen. It keeps only
 * the TrackedInsightMetadata entries of the set. In one transaction it removes any fragment
 * already tagged "dialog" and shows a new AddToTrackDialog under that tag. It then posts the event
 * as sticky on the default EventBus, where subscribers that register later still receive it.
 */
package ai.cuddle.fragments

import ai.cuddle.models.tracks.TrackedInsightMetadata
import ai.cuddle.dialog.AddToTrackDialog
import ai.cuddle.event.wrapper.AddToTrackDialogEvent
import ai.cuddle.sift.R
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import org.greenrobot.eventbus.EventBus

class ShowMoreAskFragmentOnActivityCreatedClosure11x1(
    private val fragment: ShowMoreAskFragment,
) : (Set<*>) -> Unit {
    override fun invoke(set: Set<*>) {
        // Elements of any other type are dropped from the set.
        val event: AddToTrackDialogEvent =
            AddToTrackDialogEvent(
                null,
                "SHOW_MORE_ASK_FRAGMENT",
                set.filterIsInstance<TrackedInsightMetadata>().toSet()
            )
        var ft: FragmentTransaction? = null

        // With no host activity the transaction stays null, and neither the dialog nor the event
        // goes out.
        if (fragment.activity?.supportFragmentManager != null) {
            ft = fragment.activity?.supportFragmentManager
                ?.beginTransaction()
        }
        var prev: Fragment? = null

        if (fragment.activity?.supportFragmentManager != null) {
            prev = fragment.activity?.supportFragmentManager
                ?.findFragmentByTag("dialog")
        }
        // Removing the old dialog in the same transaction keeps a single fragment under the
        // "dialog" tag.
        if (prev != null && ft != null) {
            ft.remove(prev)
        }

        if (ft != null) {
            val newFragment: AddToTrackDialog = AddToTrackDialog()
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyAppDialog)
            newFragment.show(ft, "dialog")
            EventBus.getDefault().postSticky(event)
        }
    }
}
