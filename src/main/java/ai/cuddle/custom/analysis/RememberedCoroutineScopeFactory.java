/*
 * Wraps a coroutine scope in Compose's canceller and stores it as the composer's remembered value,
 * so the scope is cancelled when that value leaves composition. The stored instance is also
 * returned for the caller to use.
 */
package ai.cuddle.custom.analysis;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;

import kotlinx.coroutines.CoroutineScope;

public final class RememberedCoroutineScopeFactory {
    public static CompositionScopedCoroutineScopeCanceller rememberScopeCanceller(CoroutineScope coroutineScope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller compositionScopedCoroutineScopeCanceller = new CompositionScopedCoroutineScopeCanceller(coroutineScope);
        composer.updateRememberedValue(compositionScopedCoroutineScopeCanceller);
        return compositionScopedCoroutineScopeCanceller;
    }
}
