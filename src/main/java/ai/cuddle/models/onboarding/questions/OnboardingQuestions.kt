/*
 * A group of onboarding questions with display details such as icon and backgroundColor;
 * displayOrder is stored as given, and nothing here sorts the groups or the nested questions.
 */
package ai.cuddle.models.onboarding.questions

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class OnboardingQuestions (
    val id: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val icon: String? = null,
    val backgroundColor: String? = null,
    val displayOrder: Int? = null,
    val onBoardingQuestions: List<OnBoardingQuestion>? = null
)
