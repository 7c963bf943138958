/*
 * Wraps one nullable PillsDomain alongside the inherited id, read and written through final
 * accessors or the public field; a new instance holds no domain.
 */
package ai.cuddle.models.vo;

import ai.cuddle.models.PillsDomain;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class PillsModel extends BaseModel {
    @Nullable
    public PillsDomain pillsDomain;

    public PillsModel() {
    }

    @Nullable
    public final PillsDomain getPillsDomain() {
        return this.pillsDomain;
    }

    public final void setPillsDomain(@Nullable PillsDomain value) {
        this.pillsDomain = value;
    }
}
