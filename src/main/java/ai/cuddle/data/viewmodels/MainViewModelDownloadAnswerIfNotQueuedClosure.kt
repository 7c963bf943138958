/*
 * Suspending task that enqueues an answer download for an insight and display name when
 * countAnswersForUser reports none.
 */
package ai.cuddle.data.viewmodels

import ai.cuddle.AskApplication
import ai.cuddle.data.entities.DownloadQueueItem
import ai.cuddle.models.user.info.Insights
import kotlinx.coroutines.CoroutineScope

internal class MainViewModelDownloadAnswerIfNotQueuedClosure(
    private val insight: Insights,
    private val displayName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike the "not available" variants, this task does not first check
        // countAnswersWithStatus.
        val alreadyQueued = AskApplication.repository.countAnswersForUser(
            insight.insightID,
            displayName,
        ) != 0
        if (!alreadyQueued) {
            // The item matches the one in the non-grid "not available" task, with false as its
            // last argument.
            AskApplication.repository.enqueueDownload(
                DownloadQueueItem(0, insight.insightID, displayName, 0, false),
            )
        }
    }
}
