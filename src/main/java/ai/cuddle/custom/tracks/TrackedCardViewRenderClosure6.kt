package ai.cuddle.custom.tracks

import ai.cuddle.AskApplication
import ai.cuddle.models.tracks.Tracks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects the stored answer of a track and reflects its download state on the card.
 */
class TrackedCardViewRenderClosure6(
    private val id: String,
    private val tracks: Tracks,
    private val view: TrackedCardView
) : suspend (CoroutineScope) -> Unit {

    /**
     * distinctUntilChanged drops repeated equal answers, so the collector skips redundant view
     * updates. collect suspends until the flow ends or the scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        AskApplication.repository.observeDownloadedAnswer(
                tracks.insightID,
                id
            ).distinctUntilChanged().collect(DownloadStatusCollector(view, tracks))
    }
}
