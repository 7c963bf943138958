package ai.cuddle.custom.analysis

import androidx.compose.runtime.MutableState

/**
 * Puts the toolbar into search mode when the user taps the search icon.
 *
 * Sets [searchActive] to `true`.
 *
 * @property searchActive Toggled to `true` to reveal the search bar.
 */
internal class AutoAnalysisListComposeViewAppBarTopRowClosure1x3x1(
    val searchActive: MutableState<Boolean>,
) : () -> Unit {
    // region Action

    override fun invoke() {
        // This handler only switches search mode on; it never sets it back to false.
        searchActive.value = true
    }
    // endregion
}
