package ai.cuddle.models.query.interpretation.elements.period;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * AbstractRangeTemporalElement
 * It extends AbstractTemporalElement and represents periods in this form '3 to 6 months',
 * extending types of temporal elements that represent ranges of periods.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@StabilityInferred(parameters = 0)
public abstract class AbstractRangeTemporalElement extends AbstractTemporalElement {
    /**
     * This adds no members. The bounds of a range are held by the concrete subtype
     * RangeTemporalElement.
     */
    public static final int $stable = 0;
}
