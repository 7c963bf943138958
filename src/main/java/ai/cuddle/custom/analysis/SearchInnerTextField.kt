package ai.cuddle.custom.analysis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composes the decoration of the inline search [androidx.compose.foundation.text.BasicTextField].
 *
 * Renders a row containing the actual text input composable
 * (`innerTextField`) and, on the trailing edge, a clear IconButton.
 *
 * @property showClearButton Boolean state reset by the clear IconButton.
 * @property searchText The bound search input string.
 * @property onClear Action invoked when the clear IconButton is tapped.
 */
internal class SearchInnerTextField(
    val showClearButton: MutableState<Boolean>,
    val searchText: MutableState<String>,
    val onClear: () -> Unit,
    changed: Int,
) : @Composable (@Composable () -> Unit) -> Unit {
    // region Compose

    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // The 12 dp end padding insets the clear button from the field's trailing edge.
        Row(
            modifier = Modifier.fillMaxWidth().padding(end = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text input takes the remaining width, the clear button sits after it
            Box(modifier = Modifier.weight(1f)) {
                innerTextField()
            }
            // Keyed on all three captured values, so the click handler is rebuilt only when one of
            // them is a different object.
            val onClick = remember(showClearButton, searchText, onClear) {
                ClearSearchAction(onClear, showClearButton, searchText)
            }
            // The button is sized to ButtonDefaults.MinHeight on both axes, which gives a square
            // touch target centred vertically in the row.
            IconButton(
                onClick = onClick,
                modifier = Modifier.size(ButtonDefaults.MinHeight).align(Alignment.CenterVertically),
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
    // endregion
}
