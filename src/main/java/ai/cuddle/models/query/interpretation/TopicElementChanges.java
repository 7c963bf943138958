/*
 * Declares no fields or methods, so its instances carry no data.
 */
package ai.cuddle.models.query.interpretation;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class TopicElementChanges {
}
