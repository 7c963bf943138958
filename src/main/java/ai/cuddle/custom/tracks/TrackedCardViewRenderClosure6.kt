package ai.cuddle.custom.tracks

import ai.cuddle.AskApplication
import ai.cuddle.models.tracks.Tracks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowKt

/**
 * Collects the stored answer of a track and reflects its download state on the card.
 */
class TrackedCardViewRenderClosure6(
    private val id: String,
    private val tracks: Tracks,
    private val view: TrackedCardView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FlowKt.c(
            AskApplication.repository.observeDownloadedAnswer(
                id,
                tracks.insightID
            )
        ).collect(DownloadStatusCollector(view, tracks))
    }
}
