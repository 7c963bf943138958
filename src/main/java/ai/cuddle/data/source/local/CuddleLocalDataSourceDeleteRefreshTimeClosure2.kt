/*
 * Suspending block that deletes the DAO records matching the given refresh status; the coroutine
 * scope argument is not used.
 */
package ai.cuddle.data.source.local

import kotlinx.coroutines.CoroutineScope

internal class CuddleLocalDataSourceDeleteRefreshTimeClosure2(
    private val source: CuddleLocalDataSource,
    private val refreshStatus: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.dao.deleteByStatus(refreshStatus)
    }
}
