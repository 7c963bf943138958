/*
 * Server reply to a set-onboarding request; only message is kept, and other fields are ignored.
 */
package ai.cuddle.models.onboarding

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SetOnboardingResponse(
    val message: String? = null
)
