/*
 * Deletes one or more nudges named in a comma-separated id string through the view model's
 * repository. Only on success does it record analytics, post a result, remove the matching alerts
 * from a copy of the current alerts and publish that list. The view model's alerts are read but
 * never edited in place; the trimmed copy goes to nudgeList and publishNudges.
 */
package ai.cuddle.data.viewmodels

import ai.cuddle.AskApplication
import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.utils.Utility
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NudgesViewModelDeleteNudgeClosure(
    private val nudgeIds: String,
    private val viewModel: NudgesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A string such as "a, b" becomes ["a", "b"], while "a" becomes ["a"].
        val idList: List<String> = if(nudgeIds.contains(",")) {
            nudgeIds.split(Regex(",")).map { it.trim() }
        } else {
            listOf(nudgeIds.trim())
        }
        val userId = Utility.getUserIDFromSharedPrefs(AskApplication.context)
        val result: Boolean = viewModel.repository.deleteNudges(userId, idList)
        // If the delete fails, it stops here, with no analytics and no change to the list.
        if (!result) return
        AnalyticsHelper.trackMixpanelEvent("Insight Deleted", null)
        AnalyticsHelper.incrementUserProperty("Insights Deleted", 1.0)
        val currentList = viewModel.alerts.value?.toMutableList() ?: return
        // Several ids post the first match's date, or an empty string if it is not found; a single
        // id posts only a success flag.
        if (idList.size > 1) {
            val key =
                currentList.find { it.id.equals(idList[0], ignoreCase = true) }
            val deletedDate = if (key != null) SimpleDateFormat("MMM dd, yyyy").format(key.createdTimeDateForGrouping) else ""
            viewModel.deleteResult.postValue(Pair(true, deletedDate))
        } else {
            viewModel.deleteSuccess.postValue(true)
        }
        idList.forEach { idItem ->
            val pair = currentList.find { it.id.equals(idItem, ignoreCase = true) }
            if (pair != null) {
                currentList.remove(pair)
            }
        }
        // LiveData's value setter must run on the main thread.
        withContext(Dispatchers.Main) {
            viewModel.nudgeList.value = currentList
        }
        Utility.refreshNudges()
        viewModel.publishNudges(currentList)
    }
}
