package ai.cuddle.custom.analysis

/**
 * Click handler for an analysis list item.
 *
 * Forwards the click to [onClick].
 *
 * @property onClick Lambda invoked when the item is clicked.
 */
internal class AutoAnalysisListComposeViewAnalysisListItemClosure1x1(
    val onClick: () -> Unit,
) : () -> Unit {
    // region Action

    override fun invoke() {
        // Every click is forwarded unchanged; nothing here filters or debounces it.
        onClick.invoke()
    }
    // endregion
}
