/*
 * Fills a lazy list with placeholder rows, each followed by a divider, by adding items to the
 * given LazyListScope.
 */
package ai.cuddle.custom.analysis

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import kotlin.Function1

internal class AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x4(
    private val view: AutoAnalysisListComposeView,
) : Function1<LazyListScope, Unit> {

        override fun invoke(it: LazyListScope) {
            // The range 0..7 is inclusive, so this adds eight placeholder rows and eight dividers,
            // sixteen items in all.
            for (i in 0..7) {
                it.item(
                    content = { ColumnItemContent(view).invoke(this) }
                )
                it.item {
                    Divider()
                }
            }
        }

}
