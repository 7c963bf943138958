/*
 * Suspending block that removes the given download queue item through the source's DAO; the
 * coroutine scope argument is not used.
 */
package ai.cuddle.data.source.local

import ai.cuddle.data.entities.DownloadQueueItem

import kotlinx.coroutines.CoroutineScope

internal class CuddleLocalDataSourceDeleteClosure2(
    private val source: CuddleLocalDataSource,
    private val queueItem: DownloadQueueItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.dao.deleteQueueItem(queueItem)
    }
}
