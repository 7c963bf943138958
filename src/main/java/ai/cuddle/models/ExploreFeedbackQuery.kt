/*
 * Pairs a required user context with a feedback type, which defaults to EXPLORE_FURTHER when
 * omitted at construction. Unknown JSON fields are ignored.
 */
package ai.cuddle.models

import ai.cuddle.models.answer.explore.UserContextRelationVO
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ExploreFeedbackQuery(
    var context: UserContextRelationVO,
    var feedbackType: String = "EXPLORE_FURTHER"
)
