/*
 * Empty class with no members, carrying only a Compose stability annotation.
 */
package ai.cuddle.utils.resources;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class CruxColors {
}
