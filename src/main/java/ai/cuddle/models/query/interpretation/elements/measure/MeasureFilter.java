/*
 * Describes one condition attached to a measure: a comparison kind, a label, an AND/OR operator, a
 * list of compared values and two optional positions. It is a plain serializable bean with a
 * getter and setter for every field, plus two nested enums for the comparison kind and the
 * operator.
 */
package ai.cuddle.models.query.interpretation.elements.measure;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@StabilityInferred(parameters = 0)
public final class MeasureFilter implements Serializable {
    public static final int $stable = 8;

    private ConditionTypeEnum conditionType;

    private String label;

    private OperatorEnum operator;

    /**
     * Starts as an empty ArrayList, so a freshly built filter returns an empty list rather than
     * null. setValues(null) can still make it null, which is why the getter is marked nullable.
     * The list is handed out directly, not copied, so edits through the getter change this filter.
     */
    private java.util.List<MeasureFilterValues> values = new ArrayList<>();

    /**
     * Both positions are boxed so that absent values stay null instead of reading as 0.
     */
    private Integer startPosition;

    private Integer lastPosition;

    /**
     * The enum alone does not tie any comparison kind to a required count of entries in values.
     */
    public enum ConditionTypeEnum {
        LESS_THAN,
        GREATER_THAN,
        LESS_THAN_EQUALS,
        GREATER_THAN_EQUALS,
        EQUALS,
        BETWEEN
    }

    @Nullable
    public final ConditionTypeEnum getConditionType() {
        return this.conditionType;
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    @Nullable
    public final OperatorEnum getOperator() {
        return this.operator;
    }

    @Nullable
    public final List<MeasureFilterValues> getValues() {
        return this.values;
    }

    @Nullable
    public final Integer getStartPosition() {
        return this.startPosition;
    }

    @Nullable
    public final Integer getLastPosition() {
        return this.lastPosition;
    }

    public enum OperatorEnum {
        AND,
        OR
    }

    public final void setConditionType(@Nullable ConditionTypeEnum conditionTypeEnum) {
        this.conditionType = conditionTypeEnum;
    }

    public final void setLabel(@Nullable String label) {
        this.label = label;
    }

    public final void setOperator(@Nullable OperatorEnum operatorEnum) {
        this.operator = operatorEnum;
    }

    public final void setValues(@Nullable List<MeasureFilterValues> values) {
        this.values = values;
    }

    public final void setStartPosition(@Nullable Integer startPosition) {
        this.startPosition = startPosition;
    }

    public final void setLastPosition(@Nullable Integer lastPosition) {
        this.lastPosition = lastPosition;
    }
}
