/*
 * Request body reporting one onboarding step as done; null fields are left out when serialized.
 */
package ai.cuddle.models.onboarding

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SetOnboardingRequest(
    val userID: String? = null,
    val type: String? = null,
    val source: String? = null
)
