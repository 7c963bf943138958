/*
 * Copies a Tracks record field by field into a new PillsDomain, and a null record gives null. Both
 * functions are static for Java callers, and fromTrackDB just returns what convertTracks returns.
 */
package ai.cuddle.converters

import ai.cuddle.models.PillsDomain
import ai.cuddle.models.tracks.Tracks

/** Turns a tracked card (as stored for a trackboard) into the answer domain the card screens work on. */
object Converters {

    @JvmStatic
    fun convertTracks(tracks: Tracks?): PillsDomain? {
        if (tracks == null) return null
        val domain = PillsDomain()
        // Runs before any field is copied, and only when the record has an answer but no answer
        // JSON, so whatever it sets on the record reaches answerJson below.
        if (tracks.answerJson == null) tracks.answer?.let(tracks::extractResultJsons)
        domain.documentId = tracks.insightID
        domain.revisionId = tracks.revisionId
        domain.response = tracks.answer
        domain.query = tracks.query
        // One query fills both query and pillsQuery, and below one autoScaleYAxis flag fills both
        // scaling fields.
        domain.pillsQuery = tracks.query
        domain.error = tracks.error
        domain.visualizationJson = tracks.visualizationJson
        domain.visualizationMetadataJson = tracks.visualizationMetadataJson
        domain.answerJson = tracks.answerJson
        domain.customTitle = tracks.customTitle
        domain.isBigAnswer = tracks.isBigAnswer
        domain.userPreferredVizFromUserConfig = tracks.userPreferredViz
        domain.autoScaleYAxis = tracks.autoScaleYAxis
        domain.autoScaleYAxisFromUserConfig = tracks.autoScaleYAxis
        domain.visualizationStateData = tracks.vizState
        return domain
    }

    @JvmStatic
    fun fromTrackDB(tracks: Tracks?): PillsDomain? = convertTracks(tracks)
}
