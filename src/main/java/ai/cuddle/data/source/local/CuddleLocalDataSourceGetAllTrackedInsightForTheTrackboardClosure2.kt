/*
 * Turns each insight into a Tracks entry, in input order, by reading its document from the local
 * documents database and adding answer data and the insight's display settings. Documents are
 * converted through a JSON round trip with the shared object mapper, so mapping errors propagate
 * as exceptions rather than as an error result. An insight with no local document gets a
 * placeholder track, and the list is returned as Success.
 */
package ai.cuddle.data.source.local

import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.data.Result
import ai.cuddle.models.answer.Query
import ai.cuddle.models.tracks.Tracks
import ai.cuddle.models.user.info.Insights
import ai.cuddle.utils.Utility

import com.couchbase.lite.Document

import kotlinx.coroutines.CoroutineScope

internal class CuddleLocalDataSourceGetAllTrackedInsightForTheTrackboardClosure2(
    private val insightsList: List<Insights>,
    private val source: CuddleLocalDataSource
) : suspend (CoroutineScope) -> Result<List<Tracks>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Result<List<Tracks>> {
        val tracksList: MutableList<Tracks> = ArrayList<Tracks>()
        for (insight in insightsList) {
            // If source.documents is null, every insight falls through to the placeholder branch.
            val document: Document? = source.documents?.getExistingDocument(insight.insightID)
            if (document != null) {
                val t: Tracks = Utility.getObjectMapper().readValue<Tracks>(
                    Utility.getObjectMapper().writeValueAsString(document.getProperties()),
                    Tracks::class.java
                )
                t.revisionId = document.getCurrentRevisionId()
                // latestAnswer takes precedence over answer; when the converted query is null, it
                // is rebuilt from the raw nested map in the document's properties.
                if (t.latestAnswer != null) {
                    if (t.query == null) t.query = Utility.getObjectMapper().readValue(
                        Utility.getObjectMapper().writeValueAsString((document.properties.get("latestAnswer") as Map<String, Any>).get("query")),
                        Query::class.java
                    )
                    t.latestAnswer!!.answer?.let { source.applyAnswerToTracks(t, it) }
                } else if (t.answer?.result != null) {
                    if (t.query == null) t.query = Utility.getObjectMapper().readValue(
                        Utility.getObjectMapper().writeValueAsString((document.properties.get("answer") as Map<String, Any>).get("query")),
                        Query::class.java
                    )
                    source.applyAnswerToTracks(t, t.answer!!)
                }
                t.customTitle = insight.title
                t.hideTitle = insight.hideTitle
                // A null authorized flag on the insight counts as authorized.
                t.authorized = insight.authorized ?: true
                t.footnote = insight.footnote
                // A null preference or viz state keeps the value converted from the document; a
                // non-null vizState is stored as a JSON string.
                if (insight.userPreferredViz != null) {
                    t.userPreferredViz = insight.userPreferredViz
                }
                if (insight.vizState != null) {
                    t.vizState = Utility.getObjectMapper().writeValueAsString(insight.vizState)
                }
                // Logs the count before the add, so the first track logs 0.
                LoggerUtility.logInfo("Tracks_detail_map", "Tracklist size: " + tracksList.size)
                tracksList.add(t)
            } else {
                // No local document yet: add a placeholder track for the insight
                tracksList.add(
                    Tracks(
                        insight.insightID, null,
                        null, null, null, null,
                        null, false, false, false,
                        null, null, null,
                        true, true, null,
                        false, null, true
                    )
                )
            }
        }
        return Result.Success(tracksList)
    }
}
