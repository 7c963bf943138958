/*
 * Holds one optional follow limit for JSON; unknown input fields are ignored and a null limit is
 * omitted.
 */
package ai.cuddle.models.follow

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MaxNumberOfFollowAllowedResponse(

    var maxNumberOfFollowsAllowed: Int? = null

)
