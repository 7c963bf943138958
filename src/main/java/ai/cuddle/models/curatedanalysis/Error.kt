/*
 * Holds an error payload mapped from JSON: a code defaulting to 0, plus an optional message,
 * display message and type.
 */
package ai.cuddle.models.curatedanalysis

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Error(
    var code: Int = 0,
    var message: String? = null,
    var displayMessage: String? = null,
    var type: String? = null
)
