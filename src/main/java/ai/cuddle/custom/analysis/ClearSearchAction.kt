package ai.cuddle.custom.analysis

import androidx.compose.runtime.MutableState

/**
 * Resets all state related to the search pane.
 *
 * Sets [showClearButton] to `false`, clears the search text, and notifies
 * the [onClear] callback.
 *
 * @property onClear Callback invoked after local search state is cleared.
 * @property showClearButton Boolean state set to `false`.
 * @property searchText Reset to an empty string.
 */
internal class ClearSearchAction(
    val onClear: () -> Unit,
    val showClearButton: MutableState<Boolean>,
    val searchText: MutableState<String>,
) : () -> Unit {
    // region Action

    override fun invoke() {
        // The local state is reset before onClear runs, so the callback already sees an empty
        // query and showClearButton set to false.
        showClearButton.value = false
        searchText.value = ""
        onClear.invoke()
    }
    // endregion
}
