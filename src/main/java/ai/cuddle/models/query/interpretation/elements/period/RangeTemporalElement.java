/*
 * Range element built from two temporal end points. Its type is fixed to RANGE in the constructor,
 * and each end can be read and set on its own.
 */
package ai.cuddle.models.query.interpretation.elements.period;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import org.jetbrains.annotations.Nullable;

/**
 * RangeTemporalElement
 *
 * A temporal element represents periods in this form '3 to 6 months', it is a sub element of
 * AbstractRangeTemporalElement
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@StabilityInferred(parameters = 0)
public final class RangeTemporalElement extends AbstractRangeTemporalElement {
    public static final int $stable = 8;

    /**
     * RANGE is written after the parent constructor runs, so it is the starting type of every new
     * instance.
     */
    public RangeTemporalElement() {
        super();
        setType(Type.RANGE);
    }

    /**
     * Either end may be any AbstractTemporalElement, including another range, and either may be
     * null. This class neither requires both ends nor checks their order.
     */
    @Nullable
    private AbstractTemporalElement fromDate;

    @Nullable
    private AbstractTemporalElement toDate;

    @Nullable
    public final AbstractTemporalElement getFromDate() {
        return fromDate;
    }

    @Nullable
    public final AbstractTemporalElement getToDate() {
        return toDate;
    }

    public final void setFromDate(@Nullable AbstractTemporalElement fromDate) {
        this.fromDate = fromDate;
    }

    public final void setToDate(@Nullable AbstractTemporalElement toDate) {
        this.toDate = toDate;
    }
}
