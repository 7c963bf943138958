/*
 * Broadcast receiver that passes each intent to whichever handler the State holds when the
 * broadcast arrives.
 */
package ai.cuddle.custom.analysis

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State

class SystemBroadcastListener(
    val handlerState: State<(Intent?) -> Unit>
) : BroadcastReceiver() {

    /**
     * Only the intent is forwarded; the context argument is ignored.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        handlerState.value.invoke(intent)
    }

}
