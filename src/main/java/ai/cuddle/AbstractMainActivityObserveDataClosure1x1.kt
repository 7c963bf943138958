/*
 * Fetches the download queue for the activity's queue type and starts a document download for each
 * queued item, using its insight and trackboard IDs.
 */
package ai.cuddle

import ai.cuddle.data.Result
import ai.cuddle.utils.Utility
import kotlinx.coroutines.CoroutineScope

internal class AbstractMainActivityObserveDataClosure1x1(private val activity: AbstractMainActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val downloadQueue = AskApplication.repository.getDownloadQueue(
            activity.queueType.toInt()
        )

        // Any non-Success result, and an empty Success list, leave this doing nothing.
        if (downloadQueue is Result.Success) {
            if (downloadQueue.data.isNotEmpty()) {
                // One try wraps the whole loop, so the first thrown exception skips every item
                // after it.
                try {
                    for (downloadQueueItem in downloadQueue.data) {
                        Utility.downloadDocument(
                            downloadQueueItem.insightID,
                            downloadQueueItem.trackboardID
                        )
                    }
                } catch (e: Exception) {
                    // The error is only printed; the caller sees a normal return.
                    e.printStackTrace()
                }
            }
        }
    }
}
