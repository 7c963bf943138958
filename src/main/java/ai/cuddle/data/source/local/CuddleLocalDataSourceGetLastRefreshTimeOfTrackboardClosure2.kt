/*
 * Suspending block that returns the DAO's latest timestamp for the given trackboard id as an Int;
 * the scope argument is not used.
 */
package ai.cuddle.data.source.local

import kotlinx.coroutines.CoroutineScope

internal class CuddleLocalDataSourceGetLastRefreshTimeOfTrackboardClosure2(
    private val source: CuddleLocalDataSource,
    private val trackboardId: String
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        return source.dao.findLatestTimestamp(trackboardId)
    }
}
