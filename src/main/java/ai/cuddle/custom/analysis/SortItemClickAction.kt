/*
 * Binds one sort order to the selection callback, so invoking it reports that order as chosen.
 */
package ai.cuddle.custom.analysis

import ai.cuddle.models.analysis.analysislist.Order

internal class AutoAnalysisListComposeViewSortViewClosure1x1(
    val onSelected: (Order) -> Unit,
    val order: Order,
) : () -> Unit {

    override fun invoke() {
        onSelected(order)
    }
}
