/*
 * Renders the body of the auto-analysis list screen as a composable closure: a chip strip, a row
 * of scrolling status filters beside a sort control, and then the item list, a loading list or an
 * empty view. The caller hands in State objects for status, order, items, loading and whether more
 * items exist. Reading them inside invoke makes this content recompose and switch layout when they
 * change. A deletion is requested by setting a remembered deletingItem state, which shows a
 * confirmation dialog whose callbacks share that same state with the view model.
 */
package ai.cuddle.custom.analysis

import ai.cuddle.AskApplication
import ai.cuddle.common.composable.CommonComposable
import ai.cuddle.data.viewmodels.AutoAnalysisViewModel
import ai.cuddle.models.analysis.analysislist.AnalysisItem
import ai.cuddle.models.analysis.analysislist.Order
import ai.cuddle.models.analysis.analysislist.Status
import ai.cuddle.models.analysis.status.AutoAnalysisStatus
import ai.cuddle.sift.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * Captures every argument of the list view call so the content can later run as a composable
 * lambda; only the State fields change between recompositions.
 */
internal class AutoAnalysisListComposeViewAutoAnalysisListViewClosure(
    val viewModel: AutoAnalysisViewModel,
    val view: AutoAnalysisListComposeView,
    val onAction: () -> Unit,
    // Change flags of the enclosing AutoAnalysisListView call.
    val changed: Int,
    val onSortSelected: (Order) -> Unit,
    val statusState: State<AutoAnalysisStatus>,
    val orderState: State<Order?>,
    val itemsState: State<List<AnalysisItem>?>,
    val loadingState: State<Boolean?>,
    val hasMoreState: State<Boolean?>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(Modifier.fillMaxWidth()) {
            // Starts at Status.ALL until the view model's status filter emits a value.
            val statusesListState = viewModel.statusFilterView.observeAsState(Status.ALL)
            // Scope tied to this composition; it is passed to the list content and is cancelled
            // when this content leaves composition.
            val coroutineScope = rememberCoroutineScope()
            view.Chips(
                AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x1(viewModel),
                onAction,
                AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x2(viewModel),
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(
                        color = colorResource(id = R.color.ui_interactive),
                    )
                    .padding(start = 8.dp, top = 18.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.End,
            ) {
                // Takes 70% of the row width, which leaves the remaining end space for the sort
                // view.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .padding(0.dp),
                    horizontalArrangement = Arrangement.Start,
                    content = AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x3x1(
                        view,
                        statusesListState,
                        statusState,
                        viewModel,
                    ),
                )
                // While no order is set (null), the sort view shows RECENT_FIRST.
                view.SortView(
                    orderState.value ?: Order.RECENT_FIRST,
                    onSortSelected,
                )
            }
            // The list wins whenever there is at least one item, even if loading is true; the
            // loading list appears only for null or empty items with loading true. For example,
            // empty items with loading null give the empty view.
            if (itemsState.value.isNullOrEmpty().not()) {
                // Remembered only inside this branch, so if the items become empty the pending
                // deletion and its dialog are dropped.
                val deletingItem = remember { mutableStateOf<AnalysisItem?>(null) }
                // A non-null value means a deletion is awaiting confirmation.
                if (deletingItem.value != null) {
                    CommonComposable.SimpleAlertDialog(
                        titleText = AskApplication.context.getString(R.string.AUTOANALYSIS_LIST_DELETE_ALERT_TILE),
                        messageText = AskApplication.context.getString(R.string.AUTOANALYSIS_LIST_DELETE_ALERT_SUBTILE),
                        positiveButtonText = AskApplication.context.getString(R.string.ALERT_BTN_DELETE),
                        negativeButtonText = AskApplication.context.getString(R.string.ALERT_BTN_CANCEL),
                        textColor = R.color.error_base,
                        positiveButtonCallback = AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x5(
                            viewModel,
                            deletingItem,
                        ),
                        negativeButtonCallback = remember(deletingItem) {
                            // Keyed on deletingItem so the cancel callback keeps one instance
                            // across recompositions, while the confirm callback is rebuilt on each
                            // one.
                            AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x6x1(deletingItem)
                        }
                    )
                }
                // Rows get deletingItem so they can request a deletion, plus the scope and the
                // has-more and loading states.
                LazyColumn(
                    content = AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x7(
                        view,
                        itemsState,
                        deletingItem,
                        coroutineScope,
                        viewModel,
                        hasMoreState,
                        loadingState,
                    )
                )
            } else if (loadingState.value == true) {
                // Shown only when there are no items yet and loading is true.
                LazyColumn(
                    content = AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x4(view)
                )
            } else {
                // Reached when there are no items and loading is false or null.
                view.EmptyView()
            }
        }
    }
}
