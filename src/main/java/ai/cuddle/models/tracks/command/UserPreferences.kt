/*
 * Holds one optional userPreferredViz string for JSON; unknown fields are ignored and null is
 * omitted.
 */
package ai.cuddle.models.tracks.command

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UserPreferences(
    var userPreferredViz: String? = null
)
