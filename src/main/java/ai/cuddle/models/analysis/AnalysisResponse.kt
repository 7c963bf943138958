package ai.cuddle.models.analysis

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 * Data class to store the list of analysis objects for the API response.
 * @param analysis list of Analysis objects currently stored in the response.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AnalysisResponse(
        val analysis: List<Analysis>? = null
) : Serializable
