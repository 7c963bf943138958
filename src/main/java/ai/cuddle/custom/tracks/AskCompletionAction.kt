/*
 * Builds the option list for a tracked card on each click and passes it to the fragment listener.
 * It starts from the string array of track popup items and drops the add-to-board entry. Cards on
 * a board also get edit-answer and remove-from-board entries. Each string is then turned into a
 * menu item by MenuItemFactory.
 */
package ai.cuddle.custom.tracks

import ai.cuddle.adapters.MenuItemFactory
import ai.cuddle.converters.Converters
import ai.cuddle.fragments.TrackFragmentNew
import ai.cuddle.models.tracks.Tracks
import ai.cuddle.sift.R
import android.view.View
import com.annimon.stream.Stream

/**
 * A click listener that builds the option items of a tracked card and hands them to the listener.
 *
 */
class AskCompletionAction(val inBoard: Boolean, val listener: TrackFragmentNew.OnTrackFragmentInteractionListener?, val tracks: Tracks, val insightId:String?, val trackboardId:String) : View.OnClickListener {
    override fun onClick(view: View) {
        val popupItems: MutableList<String> = mutableListOf(
            *view.context.resources.getStringArray(
                R.array.popup_items_track
            )
        )
        popupItems.remove(
            view.context.getString(
                R.string.ASK_CARD_OPTION_BOTTOMSHEET_ADD_TO_BOARD
            )
        )
        if (inBoard) {
            // Both entries are inserted at index 0, so the edit-answer entry, added second, ends
            // up first and remove-from-board second.
            popupItems.add(
                0,
                view.context.getString(
                    R.string.ASK_CARD_OPTION_BOTTOMSHEET_REMOVE_FROM_BOARD
                )
            )
            popupItems.add(
                0,
                view.context.getString(
                    R.string.ASK_CARD_OPTION_BOTTOMSHEET_EDIT_ANSWER
                )
            )
        }
        val items = Stream.of(popupItems).map(MenuItemFactory(view, 3)).toList()
        // With no listener nothing is shown; the !! throws if the track cannot be converted.
        listener?.showCardOptions(Converters.fromTrackDB(tracks)!!, items, insightId, null, trackboardId)
    }

}
