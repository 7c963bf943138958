/*
 * Temporal element for the latest date. It fixes its type to LATEST when built and carries an
 * optional periodicity taken from PeriodElement.Periodicity.
 */
package ai.cuddle.models.query.interpretation.elements.period;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import org.jetbrains.annotations.Nullable;

/**
 * LatestTemporalElement
 * It is a sub element of AbstractTemporalElement,
 * it represents the notion of latest date
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@StabilityInferred(parameters = 0)
public final class LatestTemporalElement extends AbstractDateTemporalElement {
    public static final int $stable = 8;

    /**
     * The type is set after super(), so parent setup cannot overwrite it; later setType calls
     * still can.
     */
    public LatestTemporalElement() {
        super();
        setType(Type.LATEST);
    }

    /**
     * Null means no periodicity was given. The type set in the constructor still marks the element
     * as LATEST.
     */
    @Nullable
    private PeriodElement.Periodicity periodicity;

    @Nullable
    public final PeriodElement.Periodicity getPeriodicity() {
        return periodicity;
    }

    public final void setPeriodicity(@Nullable PeriodElement.Periodicity periodicity) {
        this.periodicity = periodicity;
    }
}
