/*
 * Effect result that unregisters its receiver from the same context when the Compose effect is
 * disposed.
 */
package ai.cuddle.custom.analysis

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

class ReceiverDisposable(
    val context: Context,
    val receiver: SystemBroadcastListener,
) : DisposableEffectResult {

    override fun dispose() {
        context.unregisterReceiver(receiver)
    }
}
