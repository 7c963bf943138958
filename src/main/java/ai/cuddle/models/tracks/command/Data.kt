/*
 * Optional fields for an insight's answers, trackboard, new name, user preferences and
 * visualization state, all nullable; Jackson skips unknown JSON fields and leaves nulls out on
 * write.
 */
package ai.cuddle.models.tracks.command

import ai.cuddle.models.answer.Answer
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Data(
    var insightID: String? = null,
    var answer: Answer? = null,
    var trackboard: String? = null,
    var newName: String? = null,
    var userPreferences: UserPreferences? = null,
    var latestAnswer: Answer? = null,
    var vizState: String? = null,
)
