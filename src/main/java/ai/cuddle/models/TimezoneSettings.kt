/*
 * Holds a chosen timezone value and a string-to-string map of options; both are optional and left
 * out of JSON when null.
 */
package ai.cuddle.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TimezoneSettings(
    val value: String? = null,
    val options: Map<String, String>? = null
)
