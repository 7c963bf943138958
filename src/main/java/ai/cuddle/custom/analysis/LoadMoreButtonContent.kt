package ai.cuddle.custom.analysis

import androidx.compose.runtime.Composable

// Recomposes LoadMoreButton with the arguments of its original call.
internal class AutoAnalysisListComposeViewLoadMoreButtonClosure2(
    val view: AutoAnalysisListComposeView,
    val onClick: () -> Unit,
    val changed: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each call invokes LoadMoreButton again with the onClick captured at construction.
        view.LoadMoreButton(onClick)
    }
}
