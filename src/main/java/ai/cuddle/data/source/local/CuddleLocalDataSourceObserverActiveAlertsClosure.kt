/*
 * When the referenced view is set, installs an ActiveAlertsMapper built on the source as its map
 * function under version "4"; with a null view nothing happens.
 */
package ai.cuddle.data.source.local

import com.couchbase.lite.View

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

internal class CuddleLocalDataSourceObserverActiveAlertsClosure(
    private val viewRef: AtomicReference<View?>,
    private val source: CuddleLocalDataSource
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val view = viewRef.get()
        if (view != null) {
            view.setMap(ActiveAlertsMapper(source, 1), "4")
        }
    }
}
