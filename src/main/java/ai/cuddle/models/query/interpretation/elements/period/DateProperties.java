/*
 * Five flags, one each for day, week, month, quarter and year. No setters are declared, so outside
 * code can only read them.
 */
package ai.cuddle.models.query.interpretation.elements.period;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * DateProperties
 * Flags for the different levels of accuracy of a date (year, month, ....)
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@StabilityInferred(parameters = 0)
public final class DateProperties implements Serializable {
    public static final int $stable = 0;

    /**
     * Primitive booleans default to false, so a level absent from input reads as false rather than
     * null. The getters use the get prefix rather than is.
     */
    private boolean day;
    private boolean month;
    private boolean quarter;
    private boolean week;
    private boolean year;

    public final boolean getDay() {
        return this.day;
    }

    public final boolean getMonth() {
        return this.month;
    }

    public final boolean getQuarter() {
        return this.quarter;
    }

    public final boolean getWeek() {
        return this.week;
    }

    public final boolean getYear() {
        return this.year;
    }
}
