package ai.cuddle.custom.analysis

import androidx.compose.runtime.MutableState

/**
 * Handles search text changes from the inline search bar.
 *
 * Keeps [MutableState] synced with every keystroke.
 *
 * @property searchState Mutable state holding the current search input string.
 */
internal class SearchTextChange(
    val searchState: MutableState<String>,
) : (String) -> Unit {
    // region Update

    override fun invoke(text: String) {
        // Every change is stored exactly as given, including the empty string, with no trimming or
        // length limit.
        searchState.value = text
    }
    // endregion
}
