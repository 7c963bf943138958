package ai.cuddle.custom.analysis

/**
 * Handles a tap on the toolbar's navigation icon.
 *
 * Delegates to [onNavigate].
 *
 * @property onNavigate Lambda that performs the navigation.
 */
internal class AutoAnalysisListComposeViewAppBarTopRowClosure1x2x1(
    val onNavigate: () -> Unit,
) : () -> Unit {
    // region Navigation

    override fun invoke() {
        // Every tap is forwarded unchanged; nothing here guards against repeated taps.
        onNavigate.invoke()
    }
    // endregion
}
