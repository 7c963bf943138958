/*
 * One onboarding question parsed from JSON; every field is nullable, so a missing field yields
 * null.
 */
package ai.cuddle.models.onboarding.questions

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class OnBoardingQuestion (
    val id: Int? = null,
    val question: String? = null,
    val groupID: Int? = null,
    val displayOrder: Int? = null
)
