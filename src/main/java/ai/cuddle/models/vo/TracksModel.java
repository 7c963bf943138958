/*
 * Adds nothing to BaseModel, so an instance carries only an id.
 */
package ai.cuddle.models.vo;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class TracksModel extends BaseModel {
}
