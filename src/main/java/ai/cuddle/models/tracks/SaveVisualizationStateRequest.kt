/*
 * Request body carrying a visualization's saved state, the preferred visualization and the Y-axis
 * auto-scale flag for one trackboard, insight and user.
 */
package ai.cuddle.models.tracks

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

import java.io.Serializable

/**
 * Every field defaults to null, so omitted fields stay null and are not written back out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SaveVisualizationStateRequest (
    var trackboard: String? = null,
    var insightID: String? = null, // Insight ID
    var vizState: String? = null, // visualization State
    var userPreferredViz: String? = null, // User Preferred visualization
    var userID: String? = null, // user id
    var autoScaleYAxis: Boolean? = null
) : Serializable
