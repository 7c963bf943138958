/*
 * Wraps one optional Interpretation as a JSON request body, and is a serializable data class with
 * no behaviour of its own.
 */
package ai.cuddle.models.answer.explore

import ai.cuddle.models.query.interpretation.Interpretation
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class InterpretationExploreRequest(
    var interpretation: Interpretation? = null,
) : Serializable
