/*
 * Holds a nullable list of PillsDomain items and accepts a list of any PillsDomain subtype through
 * the setter.
 */
package ai.cuddle.models.vo;

import ai.cuddle.models.PillsDomain;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ExploreModel extends BaseModel {
    @Nullable
    public List<? extends PillsDomain> pillDomainList;

    public ExploreModel() {
    }

    @Nullable
    public final List<PillsDomain> getPillDomainList() {
        // Unchecked cast that returns the same stored list typed as List<PillsDomain>, so callers
        // can read it without a wildcard.
        return (List<PillsDomain>) this.pillDomainList;
    }

    public final void setPillDomainList(@Nullable List<? extends PillsDomain> pillDomainList) {
        this.pillDomainList = pillDomainList;
    }

}
