/*
 * Holds one operand of a measure filter: a text value, a label, a kind that is either VALUE or
 * MEASURE, and two optional positions. Only the positions have setters, so code outside the class
 * can change nothing else.
 */
package ai.cuddle.models.query.interpretation.elements.measure;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@StabilityInferred(parameters = 0)
public final class MeasureFilterValues implements Serializable {
    public static final int $stable = 8;

    /**
     * value, label and type have no setters. With no constructor declared, a new instance leaves
     * all three null.
     */
    private String value;

    private String label;

    private ValueTypeEnum type;

    /**
     * Boxed so an unset position is null, not 0.
     */
    private Integer startPosition;

    private Integer lastPosition;

    public enum ValueTypeEnum {
        VALUE,
        MEASURE
    }

    @Nullable
    public final String getValue() {
        return this.value;
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    @Nullable
    public final ValueTypeEnum getType() {
        return this.type;
    }

    @Nullable
    public final Integer getStartPosition() {
        return this.startPosition;
    }

    @Nullable
    public final Integer getLastPosition() {
        return this.lastPosition;
    }

    public final void setStartPosition(@Nullable Integer startPosition) {
        this.startPosition = startPosition;
    }

    public final void setLastPosition(@Nullable Integer lastPosition) {
        this.lastPosition = lastPosition;
    }
}
