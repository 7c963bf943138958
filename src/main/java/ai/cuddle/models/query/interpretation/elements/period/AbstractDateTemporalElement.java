/*
 * Abstract level between AbstractTemporalElement and date-style elements such as
 * LatestTemporalElement. It declares no fields or methods beyond its stability constant.
 */
package ai.cuddle.models.query.interpretation.elements.period;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@StabilityInferred(parameters = 0)
public abstract class AbstractDateTemporalElement extends AbstractTemporalElement {
    public static final int $stable = 0;
}
