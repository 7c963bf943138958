/*
 * Clears a LinearLayout and adds one view per track, picking the kind of view from each track's
 * flags. Answered, loading and empty tracks all become a TrackedCardView rendered with the same
 * board settings. Footer tracks become a footer view whose clicks are dispatched to the trackboard
 * view. Crossover onboarding tracks become a card that keeps a reference to the container and
 * handles its own okay button. The stored track list is changed in place by each render.
 */
package ai.cuddle.custom.tracks

import ai.cuddle.adapters.DispatchingClickListener
import ai.cuddle.fragments.TrackFragmentNew
import ai.cuddle.models.tracks.Tracks
import ai.cuddle.views.ITrackboardView
import android.content.Context
import android.widget.LinearLayout

/**
 * Fills a container with one view per track of a trackboard.
 */
class TrackFactory(var tracks: ArrayList<Tracks>, var listener: TrackFragmentNew.OnTrackFragmentInteractionListener?, var isSelectable:Boolean, var boardId:String?,
                   var isReadOnly:Boolean, var trackboardView: ITrackboardView, var isCompact:Boolean, var columnCount:Int, var trackboardId:String) {
    /**
     * Type 0, used in renderTracks for tracks with an answer or an error, has no named constant
     * here.
     */
    val typeCard = 2
    val typeFooter = 3
    val typePeriodCrossover = 4
    val typeLoading = 5
    val typeEmpty = 7

    fun renderTracks(context: Context, container: LinearLayout) {
        container.removeAllViews() // Clear old views

        if (tracks.size > 1) {
            // This removes from the list object held by this factory, so every call shortens it:
            // with 4 tracks one call renders 3 and a second call renders 2. A single track is
            // never dropped.
            tracks.remove(tracks[tracks.size - 1])
        }

        tracks.forEachIndexed { index, track ->
            val type = when {
                // The branch order decides the type. A track without an answer that is neither
                // footer nor crossover is empty even while loading. So loading applies only to
                // answered tracks, and an answered track that is not loading gets 0.
                tracks[index].answer == null && !tracks[index].isFooterView && !tracks[index].isPeriodCrossOverOnboardingView -> typeEmpty
                tracks[index].isLoadingDoc == true -> typeLoading
                // Reached only with a null answer, so a footer or crossover flag picks its view
                // here, but only when the error is also null.
                tracks[index].answer == null && tracks[index].error == null -> {
                    when {
                        tracks[index].isFooterView -> typeFooter
                        tracks[index].isPeriodCrossOverOnboardingView -> typePeriodCrossover
                        else -> typeCard
                    }
                }
                else -> 0
            }

            when (type) {
                0 -> {
                    val view = TrackedCardView(context)
                    view.render(
                        track,
                        index,
                        listener,
                        isSelectable,
                        boardId,
                        isReadOnly,
                        trackboardView,
                        isCompact,
                        columnCount,
                        trackboardId
                    )
                    container.addView(view)
                }

                typeFooter -> {
                    val view = TrackedCardFooterView(context)
                    // The footer click is passed to the trackboard view through
                    // DispatchingClickListener.
                    view.setOnClickListener(DispatchingClickListener(trackboardView))
                    container.addView(view)
                }

                typePeriodCrossover -> {
                    val view = TrackedPeriodCrossoverCard(context)
                    // The card gets the container it is added to, and its okay button dispatches
                    // clicks back to the card itself.
                    view.container = container
                    view.okayButton.setOnClickListener(DispatchingClickListener(view))
                    container.addView(view)
                }
                typeLoading -> {
                    val view = TrackedCardView(context)
                    view.render(
                        track,
                        index,
                        listener,
                        isSelectable,
                        boardId,
                        isReadOnly,
                        trackboardView,
                        isCompact,
                        columnCount,
                        trackboardId
                    )
                    container.addView(view)
                }
                typeEmpty -> {
                    val view = TrackedCardView(context)
                    view.render(
                        track,
                        index,
                        listener,
                        isSelectable,
                        boardId,
                        isReadOnly,
                        trackboardView,
                        isCompact,
                        columnCount,
                        trackboardId
                    )
                    container.addView(view)
                }
            }
        }
    }
}
