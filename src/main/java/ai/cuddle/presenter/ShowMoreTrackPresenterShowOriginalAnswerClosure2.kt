/*
 * Logs an answer-details view by wrapping the event's query in Data and pairing it with log
 * metadata for SHOW_MORE_TRACK_FRAGMENT at the ANSWER_DETAILS drill level. It then sends the
 * request through the repository.
 */
package ai.cuddle.presenter

import ai.cuddle.AskApplication
import ai.cuddle.event.wrapper.TrackDiscoverEvent
import ai.cuddle.models.Data
import ai.cuddle.models.LogInsightDataRequest
import ai.cuddle.models.meta.LogDrill
import ai.cuddle.utils.LogMetaHelper

import kotlinx.coroutines.CoroutineScope

internal class ShowMoreTrackPresenterShowOriginalAnswerClosure2(
    private val event: TrackDiscoverEvent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val data = Data(event.tracks.query)
        val logMeta = LogMetaHelper.getLogMeta("SHOW_MORE_TRACK_FRAGMENT", LogDrill.ANSWER_DETAILS)
        val logInsightRequestMeta = LogInsightDataRequest(data, logMeta)
        // Throws if the application repository has not been set.
        AskApplication.repository!!.logInsight(logInsightRequestMeta)
    }
}
