/*
 * Adapts a click handler into a function object that forwards each call.
 */
package ai.cuddle.custom.analysis

internal class AutoAnalysisListComposeViewChipsClosure1x1(
    val onClick: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onClick()
    }
}
