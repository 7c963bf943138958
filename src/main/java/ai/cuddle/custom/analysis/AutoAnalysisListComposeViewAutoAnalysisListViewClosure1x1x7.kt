/*
 * Builds the lazy list for the analysis screen. It adds one swipeable row per analysis item, a
 * load-more footer when more pages exist, and placeholder rows while loading. The class is a
 * function over LazyListScope that keeps the states it reads on each run. A swipe toward the start
 * stores the item in deleteCandidate, and while that state is null each row launches a coroutine
 * in the given scope with its own dismiss state.
 */
package ai.cuddle.custom.analysis

import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.data.viewmodels.AutoAnalysisViewModel
import ai.cuddle.models.analysis.analysislist.AnalysisItem
import ai.cuddle.sift.R

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x7(
    val view: AutoAnalysisListComposeView,
    val list: State<List<AnalysisItem>?>,
    val deleteCandidate: MutableState<AnalysisItem?>,
    val scope: CoroutineScope,
    val model: AutoAnalysisViewModel,
    val hasMorePages: State<Boolean?>,
    val isLoading: State<Boolean?>
) : (LazyListScope) -> Unit {

    override fun invoke(content: LazyListScope) {
        LoggerUtility.logInfo(
            view.TAG,
            "Global list size ${list.value?.size}"
        )
        // The non-null assertion means list.value must be set before this runs; a null list throws
        // before any row is added.
        val analysisItems = list.value!!
        // Each item is a row that can be swiped to delete
        content.items(analysisItems, key = { it.hashCode() }) { item ->
            // Swiping to the start marks the item as the delete candidate
            val dismissState = rememberDismissState(
                confirmStateChange = remember(deleteCandidate, item) {
                    { value: DismissValue ->
                        if (value == DismissValue.DismissedToStart) {
                            // This lambda returns true for every value, so each dismiss change is
                            // accepted. Only a start-ward dismissal also records the item, and the
                            // lambda is remembered per deleteCandidate and item pair.
                            deleteCandidate.value = item
                        }
                        true
                    }
                }
            )
            if (deleteCandidate.value == null) {
                // The block is remembered per dismissState, so recompositions reuse the same block
                // object. The launch happens on each composition while no delete is pending.
                scope.launch(block = remember(dismissState) {
                    AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x7x2x1x1(dismissState)
                })
            }
            // EndToStart is the only allowed direction, so the 0.5 fraction is the one that
            // applies to it; the row must be dragged half the swipe distance.
            SwipeToDismiss(
                state = dismissState,
                modifier = Modifier.padding(vertical = 1.dp),
                directions = setOf(
                    DismissDirection.EndToStart
                ),
                dismissThresholds = { direction ->
                    FractionalThreshold(if (direction == DismissDirection.EndToStart) 0.5f else 0.1f)
                },
                background = { AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x7x2x3(dismissState).invoke(this) },
                dismissContent = {
                    view.AutoAnalysisListItem(
                        item,
                        AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x7x2x4x1(item, model)
                    )
                }
            )
            Divider(color = colorResource(R.color.analysis_empty_page_background))
        }

        // Footer that loads the next page
        if (hasMorePages.value == true) {
            // The check compares with true, so a null hasMorePages hides the footer just as false
            // does.
            content.item {
                view.LoadMoreFooter({ model.loadAnalysisList(true) })
                Divider(color = colorResource(R.color.analysis_empty_page_background))
            }
        }

        // Placeholder rows while loading
        if (isLoading.value == true) {
            (0..7).forEach {
                // The range 0..7 is inclusive and runs eight times, adding 16 items: eight
                // placeholder rows, each followed by a divider.
                content.item { view.AnalysisLoadingRow() }
                content.item {
                    Divider(color = colorResource(R.color.analysis_empty_page_background))
                }
            }
        }
    }
}
