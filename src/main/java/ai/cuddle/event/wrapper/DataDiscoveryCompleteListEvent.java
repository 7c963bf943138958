/*
 * An empty final class marked with Compose's StabilityInferred annotation. It holds no state.
 */
package ai.cuddle.event.wrapper;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class DataDiscoveryCompleteListEvent {
}
