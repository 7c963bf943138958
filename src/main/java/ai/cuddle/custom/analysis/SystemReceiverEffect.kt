/*
 * Effect body that builds the filter and receiver, registers the receiver, and pairs it with the
 * same context for disposal.
 */
package ai.cuddle.custom.analysis

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State

// Registers a receiver for the system action and unregisters it when the effect is disposed.
internal class SystemReceiverEffect(
    val systemAction: String,
    val context: Context,
    val onSystemEventState: State<(Intent?) -> Unit>,
) : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * The scope is not used; the returned result carries the unregistering.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val intentFilter = IntentFilter(systemAction)
        // Each run of the effect creates a fresh receiver, so the disposer removes exactly this
        // instance.
        val broadcast = SystemBroadcastListener(onSystemEventState)
        context.registerReceiver(broadcast, intentFilter)
        return ReceiverDisposable(context, broadcast)
    }
}
