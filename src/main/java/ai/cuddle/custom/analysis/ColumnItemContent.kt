/*
 * Lazy-list item content that draws one placeholder row from the view and ignores the item scope;
 * the placeholder list builder adds eight of these.
 */
package ai.cuddle.custom.analysis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ColumnItemContent (
    private val view: AutoAnalysisListComposeView
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(
        it: LazyItemScope
    ) {
        view.PlaceholderItem()
    }

}
