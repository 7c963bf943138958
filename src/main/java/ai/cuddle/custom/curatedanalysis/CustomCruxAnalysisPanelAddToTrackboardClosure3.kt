/*
 * A predicate on TrackedInsightMetadata that is true only when insightId is present but blank
 * (empty or whitespace only). A null id, or one with any visible character, gives false.
 */
package ai.cuddle.custom.curatedanalysis

import ai.cuddle.models.tracks.TrackedInsightMetadata

internal object CustomCruxAnalysisPanelAddToTrackboardClosure3 : (TrackedInsightMetadata) -> Boolean {
    override fun invoke(insightMetadata: TrackedInsightMetadata): Boolean {
        val insightId = insightMetadata.insightId
        return insightId != null && insightId.isBlank()
    }
}
