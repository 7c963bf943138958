package ai.cuddle.event.wrapper

import ai.cuddle.models.autosuggest.Item

/**
 * A question the user asked (typed, picked from the recent or suggested questions, or spoken),
 * posted on the EventBus for the Ask screen's presenter; [autoSuggestToken] holds the autosuggest
 * entities the question was typed with.
 */
class QuestionEvent(
    val question: String,
    val fromVoice: Boolean,
    autoSuggestItems: List<Item>?
) {
    // A copy: the search field's list is cleared as soon as the next question is typed
    val autoSuggestToken: List<Item>? = autoSuggestItems?.toList()
}
