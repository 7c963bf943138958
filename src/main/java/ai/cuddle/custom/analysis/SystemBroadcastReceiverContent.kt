/*
 * Keeps a receiver registered for one system action while this content is in composition. The
 * effect is keyed on context and action, so changing either one unregisters the old receiver and
 * registers a new one. A new handler alone does not re-register.
 */
package ai.cuddle.custom.analysis

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

internal class AutoAnalysisListComposeViewSystemBroadcastReceiverClosure2(
    val view: AutoAnalysisListComposeView,
    val systemAction: String,
    val onSystemEvent: (Intent?) -> Unit,
    val changed: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val context = LocalContext.current
        // The receiver reads the latest handler without being registered again.
        val currentOnSystemEvent = rememberUpdatedState(onSystemEvent)
        // The third argument is the effect body, which registers the receiver and returns its
        // disposer.
        DisposableEffect(
            context,
            systemAction,
            SystemReceiverEffect(systemAction, context, currentOnSystemEvent),
        )
    }
}
