/*
 * Takes each stored-answer record a flow emits and sets the card's background, loading indicator,
 * download text, answer view and actions row to match. A null record means nothing is stored yet,
 * so the card shows the loading indicator or the download view, as the track's isLoadingDoc flag
 * decides. A non-null record shows the answer and actions, then branches on refreshStatus. Success
 * and failure also set isLoadingDoc to false on the Tracks object it shares with the card.
 */
package ai.cuddle.custom.tracks

import ai.cuddle.data.entities.DownloadedAnswersData
import ai.cuddle.models.tracks.Tracks
import ai.cuddle.sift.R
import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates a card's download state from the stored answer and its status.
 */
class DownloadStatusCollector(
    private val view: TrackedCardView,
    private val tracks: Tracks
) : FlowCollector<DownloadedAnswersData?> {

    override suspend fun emit(value: DownloadedAnswersData?) {
        when (value) {
            null -> {
                view.cardContainer.setBackgroundResource(R.drawable.download_track_bg)
                if (tracks.isLoadingDoc == true) {
                    view.loadingIndicator.setVisibility(View.VISIBLE)
                    view.downloadView.setVisibility(View.GONE)
                } else {
                    view.loadingIndicator.setVisibility(View.GONE)
                    view.downloadView.setVisibility(View.VISIBLE)
                }
            }

            else -> {
                val refreshStatus = value.refreshStatus
                view.answerView.setVisibility(View.VISIBLE)
                view.actionsRow.layout.setVisibility(View.VISIBLE)
                when {
                    // The check is a substring match on SUCCESS before FAILED, so a status
                    // containing both counts as success; a null status falls through to the last
                    // branch.
                    refreshStatus?.contains("SUCCESS") == true -> {
                        view.cardContainer.setBackgroundResource(R.drawable.download_track_bg)
                        tracks.isLoadingDoc = false
                        view.loadingIndicator.setVisibility(View.GONE)
                    }

                    refreshStatus?.contains("FAILED") == true -> {
                        view.cardContainer.setBackgroundResource(R.drawable.failed_to_download_track_bg)
                        tracks.isLoadingDoc = false
                        view.loadingIndicator.setVisibility(View.GONE)
                        // The failure hides the answer and actions and shows the no-data message
                        // only when the track has no query.
                        if (tracks.query == null) {
                            view.answerView.setVisibility(View.GONE)
                            view.actionsRow.layout.setVisibility(View.GONE)
                            view.downloadView.text = view.context.getString(R.string.CARD_NO_DATA_MESSAGE)
                            view.downloadView.setVisibility(View.VISIBLE)
                        }
                    }

                    else -> {
                        // For any other status the background is left as it was and the indicator
                        // just follows the current isLoadingDoc flag.
                        view.loadingIndicator.setVisibility((if (tracks.isLoadingDoc == true) View.VISIBLE else View.GONE))
                    }
                }
            }
        }
    }

}
