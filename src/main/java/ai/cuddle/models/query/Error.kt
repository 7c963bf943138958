package ai.cuddle.models.query

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

import java.io.Serializable

/**
 * Error of a question or an answer, e.g. `error{code "206"|"400"|"403", displayMessage}`;
 * `type` names the kind of entity an ignored entity was.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Error(
    var code: String? = null,
    var displayMessage: String? = null,
    var type: String? = null
) : Serializable
