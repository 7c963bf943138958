package ai.cuddle.custom.analysis

import ai.cuddle.sift.R
import ai.cuddle.utils.resources.CruxStyles

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * Composes the inline [BasicTextField] of the toolbar.
 *
 * The text field occupies a fixed 44 dp height box and accepts free-form
 * single-line text entry; its decoration adds a clear IconButton.
 *
 * On the IME search action the callback forwards the current query to
 * [onSearch] and clears focus.
 *
 * @property searchText The current search input bound to UI state.
 * @property onSearch Lambda invoked with the query on submit.
 * @property focusManager Used to clear focus on search execution.
 * @property keyboardController Optional software keyboard controller.
 * @property showClearButton Boolean state reset by the clear IconButton.
 * @property onClear Lambda called when the clear IconButton is tapped.
 */
internal class AutoAnalysisListComposeViewAppBarTopRowClosure1x1(
    val searchText: MutableState<String>,
    val onSearch: (String) -> Unit,
    val focusManager: FocusManager,
    val keyboardController: SoftwareKeyboardController?,
    val showClearButton: MutableState<Boolean>,
    val onClear: () -> Unit,
    val changed: Int,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    // region Compose

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Reading searchText.value here ties this composable to the state, so each keystroke
        // stored by SearchTextChange recomposes the field with the new text.
        val value = searchText.value
        // The Search IME action is what routes the keyboard's action key to the onSearch handler
        // in the KeyboardActions below.
        val options = KeyboardOptions.Default.copy(imeAction = ImeAction.Search)
        val modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(
                colorResource(R.color.analysis_chip_deselected_state),
                RoundedCornerShape(4.dp),
            )
        // The cursor and the text are both fixed to black, whatever the theme.
        val solidColor = SolidColor(Color.Black)
        val textStyle = CruxStyles.body.copy(color = Color.Black)
        // A new AppBarSearchAction is built on every composition. Because it reads searchText only
        // when pressed, any instance submits the current text.
        val actions =
            KeyboardActions(
                onSearch =
                    AppBarSearchAction(
                        onSearch,
                        focusManager,
                        keyboardController,
                        searchText,
                    ),
            )
        // Keyed on the state object, so the same handler is reused across recompositions and
        // replaced only when a different MutableState is passed in.
        val onValueChange = remember(searchText) { SearchTextChange(searchText) }
        // singleLine stops Enter from inserting a newline, so the search action key is offered
        // instead.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            textStyle = textStyle,
            keyboardOptions = options,
            keyboardActions = actions,
            singleLine = true,
            cursorBrush = solidColor,
            decorationBox = { inner -> SearchInnerTextField(showClearButton, searchText, onClear, changed).invoke(inner) },
        )
    }
    // endregion
}
