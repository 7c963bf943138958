package ai.cuddle.models.tracks

import ai.cuddle.AskApplication
import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.Response
import ai.cuddle.models.query.Error

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

import java.io.Serializable

/**
 * A tracked answer of a trackboard: its stored answer document (answer, latestAnswer, query, error)
 * and what the board shows with it (title, footnote, preferred visualisation, download state).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Tracks(
    var insightID: String? = null,
    var answer: Response? = null,
    var query: Query? = null,
    var error: Error? = null,
    var visualizationJson: String? = null,
    var answerJson: String? = null,
    var visualizationMetadataJson: String? = null,
    var isBigAnswer: Boolean = false,
    var isFooterView: Boolean = false,
    var isPeriodCrossOverOnboardingView: Boolean = false,
    var latestAnswer: PeriodCrossover? = null,
    var revisionId: String? = null,
    var customTitle: String? = null,
    var isLoadingDoc: Boolean? = false,
    var authorized: Boolean = true,
    var footnote: String? = null,
    var hideTitle: Boolean = false,
    var userPreferredViz: String? = null,
    var autoScaleYAxis: Boolean = false
) : Serializable {
    var vizState: String? = null

    /**
     * Keeps the JSON of the answer's visualisation, its metadata and its result for the card.
     */
    fun extractResultJsons(response: Response) {
        val mapper = ObjectMapper()
        if (response.visualisation != null) {
            visualizationJson = mapper.writeValueAsString(response.visualisation?.preferredType)
            if (response.visualisation?.metadata != null) {
                visualizationMetadataJson = mapper.writeValueAsString(response.visualisation?.metadata)
            }
        }
        if (!response.result.isNullOrEmpty()) {
            answerJson = mapper.writeValueAsString(response.result)
        } else if (response.code == 200) {
            isBigAnswer = true
        }
    }

    /** Keeps this answer document in the local database under its insight id. */
    suspend fun addToCouchbase() {
        val properties: MutableMap<String, Any> =
            ObjectMapper().convertValue(this, object : TypeReference<MutableMap<String, Any>>() {})
        properties["_id"] = insightID ?: query?.insightID ?: return
        AskApplication.repository.saveToLocalDB(properties)
    }
}
