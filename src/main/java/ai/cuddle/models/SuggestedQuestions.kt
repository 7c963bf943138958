/*
 * Wraps a nullable list of suggested question strings for JSON; a null list is dropped from
 * output, and unknown incoming fields are ignored.
 */
package ai.cuddle.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SuggestedQuestions(
    val suggestedQuestions: List<String>? = null
) : Serializable
