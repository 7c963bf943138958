/*
 * Holds an answer domain and a source; trackboardId sits in the body, so equals, hashCode and copy
 * ignore it.
 */
package ai.cuddle.event.wrapper

import ai.cuddle.models.AnswerDomain

data class AdditionalInfoEvent(
    val answerDomain: AnswerDomain,
    val source: String,
) {
    var trackboardId: String? = null
}
