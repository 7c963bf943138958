package ai.cuddle.custom.analysis

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Executes a search when the user presses the search key on the toolbar.
 *
 * Triggers the [onSearch] callback with the current search text, clears focus
 * via [FocusManager], and then notifies the keyboard controller, if any.
 *
 * @property onSearch Callback that receives the search string.
 * @property focusManager Used to clear focus from the text field.
 * @property keyboardController Optional software keyboard controller.
 * @property searchState Mutable state holding the current search text.
 */
internal class AppBarSearchAction(
    val onSearch: (String) -> Unit,
    val focusManager: FocusManager,
    val keyboardController: SoftwareKeyboardController?,
    val searchState: MutableState<String>,
) : (KeyboardActionScope) -> Unit {
    // region Action

    override fun invoke(scope: KeyboardActionScope) {
        // The query is read from the shared state when the key is pressed, so it holds the latest
        // keystroke rather than a value captured when this action was built.
        onSearch(searchState.value)
        // Passing false does not force focus off a component that refuses to release it. With no
        // keyboard controller, the keyboard is left as it is.
        focusManager.clearFocus(false)
        keyboardController?.hide()
    }
    // endregion
}
