/*
 * Compose pieces for a list of analyses. Content turns five LiveData streams of the view model
 * (status, order, items, loading and more-to-load) into Compose state. It hands them, with the
 * back and sort callbacks, to a closure it runs at once to build the screen. Chips keeps its own
 * search state. The rest draw only from their arguments: a sort button, a status chip, a list row,
 * an empty page, a load-more footer and a placeholder row.
 */
package ai.cuddle.custom.analysis

import ai.cuddle.data.viewmodels.AutoAnalysisViewModel
import ai.cuddle.models.analysis.analysislist.AnalysisItem
import ai.cuddle.models.analysis.analysislist.Order
import ai.cuddle.models.analysis.analysislist.Status
import ai.cuddle.models.analysis.status.AutoAnalysisStatus
import ai.cuddle.sift.R
import ai.cuddle.utils.resources.CruxStyles
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * The auto analysis list screen: search bar, status chips, sort menu and the list of analyses
 * (swipe to delete, tap to open, load more), held by [ai.cuddle.fragments.AutoAnalysisListFragment].
 */
class AutoAnalysisListComposeView {

    val TAG: String = "AutoAnalysisListComposeView"

    @Composable
    fun Content(viewModel: AutoAnalysisViewModel, onBack: () -> Unit, onSortSelected: (Order) -> Unit) {
        // Status starts from a default AutoAnalysisStatus, so it is never null; the other four are
        // null until their LiveData has a value.
        val statusState = viewModel.statusView.observeAsState(AutoAnalysisStatus())
        val orderState = viewModel.orderView.observeAsState()
        val itemsState = viewModel.analysisItemsView.observeAsState()
        val loadingState = viewModel.loadingView.observeAsState()
        val hasMoreState = viewModel.hasMoreView.observeAsState()
        // Invoked right away, so its content is composed as part of Content.
        AutoAnalysisListComposeViewAutoAnalysisListViewClosure(
            viewModel, this, onBack, 0, onSortSelected,
            statusState, orderState, itemsState, loadingState, hasMoreState,
        ).invoke()
    }

    /** Top row: back, title, and the search field shown after tapping search. */
    @Composable
    fun Chips(onClear: () -> Unit, onBack: () -> Unit, onSearch: (String) -> Unit) {
        // These states survive recomposition. They start again (search closed, text empty, no
        // clear button) when Chips leaves the composition and comes back.
        val searching = remember { mutableStateOf(false) }
        val searchText = remember { mutableStateOf("") }
        val showClearButton = remember { mutableStateOf(false) }
        // Built again on each recomposition from the same remembered states.
        val clear = ClearSearchAction(onClear, showClearButton, searchText)
        Column(Modifier.fillMaxWidth().background(colorResource(R.color.ui_interactive))) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = AutoAnalysisListComposeViewAppBarTopRowClosure1x2x1(onBack)) { Text("Back", color = Color.White) }
                Text("Auto Analysis", Modifier.weight(1f), color = Color.White, style = CruxStyles.bodyLargeSemiBold)
                // The search button's closure is given the searching state, which alone decides
                // whether the search row below is visible.
                TextButton(onClick = AutoAnalysisListComposeViewAppBarTopRowClosure1x3x1(searching)) { Text("Search", color = Color.White) }
            }
            // The focus manager and the keyboard controller are read from the composition here and
            // handed to the row's closure.
            val searchRow = AutoAnalysisListComposeViewAppBarTopRowClosure1x1(
                searchText, onSearch, LocalFocusManager.current,
                LocalSoftwareKeyboardController.current, showClearButton, clear, 0,
            )
            // The row is composed inside the AnimatedVisibility scope, so it appears and leaves
            // with the animation.
            AnimatedVisibility(
                visible = searching.value,
                modifier = Modifier.padding(horizontal = 8.dp),
                content = { searchRow.invoke(this) },
            )
        }
    }

    /** The current order; a tap asks the host for another (the sort sheet). */
    @Composable
    fun SortView(order: Order, onSortSelected: (Order) -> Unit) {
        // The closure holds onSortSelected and the order shown now.
        TextButton(onClick = AutoAnalysisListComposeViewSortViewClosure1x1(onSortSelected, order)) {
            Text(sortLabel(order), color = Color.White)
        }
    }

    companion object {
        /** The label an order has in the sort button and the sort sheet. */
        fun sortLabel(order: Order): String = when (order) {
            // This is an exhaustive when over the four orders, so a new Order value will not
            // compile until it gets a label here.
            Order.RECENT_FIRST -> "Recent first"
            Order.TITLE_A_Z -> "Title A-Z"
            Order.TITLE_Z_A -> "Title Z-A"
            Order.OLDEST_FIRST -> "Oldest first"
        }
    }

    @Composable
    fun StatusFilterItem(text: String, selected: String, onClick: () -> Unit) {
        // Any non-empty selected string marks the chip as selected, whatever its text; "" gives
        // the deselected colour.
        val background = if (selected.isNotEmpty()) Color.White else colorResource(R.color.analysis_chip_deselected_state)
        // The end padding sits outside the rounded background, leaving a gap between chips. The
        // inner padding comes after clickable, so the whole pill is tappable.
        Text(
            text,
            Modifier.padding(end = 8.dp).background(background, RoundedCornerShape(16.dp))
                .clickable(onClick = AutoAnalysisListComposeViewChipsClosure1x1(onClick)).padding(horizontal = 12.dp, vertical = 6.dp),
            style = CruxStyles.body,
        )
    }

    @Composable
    fun EmptyView() {
        Box(Modifier.fillMaxSize().background(colorResource(R.color.analysis_empty_page_background)), contentAlignment = Alignment.Center) {
            Text("No analysis found", style = CruxStyles.body)
        }
    }

    @Composable
    fun AutoAnalysisListItem(item: AnalysisItem, onClick: () -> Unit) {
        // Padding after clickable makes the full padded row tappable.
        Column(Modifier.fillMaxWidth().background(Color.White).clickable(onClick = AutoAnalysisListComposeViewAnalysisListItemClosure1x1(onClick)).padding(16.dp)) {
            Text(item.title ?: "", style = CruxStyles.bodySemiBold)
            // A FAILED status shows in the error colour, and every other status in gray.
            Text(item.getStatusVal().value, style = CruxStyles.body,
                color = if (item.getStatusVal() == Status.FAILED) colorResource(R.color.error_base) else Color.Gray)
        }
    }

    @Composable
    fun LoadMoreFooter(onClick: () -> Unit) {
        Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
            LoadMoreButton(onClick)
        }
    }

    @Composable
    fun LoadMoreButton(onClick: () -> Unit) {
        TextButton(onClick = onClick) { Text("Load more") }
    }

    @Composable
    fun AnalysisLoadingRow() {
        // While loading, the row is drawn as the placeholder bars.
        PlaceholderItem()
    }

    @Composable
    fun PlaceholderItem() {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            // Two bars, 70% and 30% of the width and 16 and 12 dp high, stand in for the title and
            // status lines.
            Box(Modifier.fillMaxWidth(0.7f).height(16.dp).background(colorResource(R.color.analysis_chip_deselected_state)))
            Box(Modifier.padding(top = 8.dp).fillMaxWidth(0.3f).height(12.dp).background(colorResource(R.color.analysis_chip_deselected_state)))
        }
    }
}
