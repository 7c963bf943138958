package ai.cuddle.fragments

import ai.cuddle.models.autosuggest.Item

/**
 * Default autosuggest item callback; it does nothing with the tapped item.
 */
internal object AskFragmentCallbackForAutoSuggestAdapterClosure : ((Item) -> Unit) {
    /**
     * The body is empty, so a tapped autosuggest item triggers no action.
     */
    override fun invoke(item: Item) {
    }
}
