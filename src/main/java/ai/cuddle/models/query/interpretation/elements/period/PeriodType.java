/*
 * Time units declared in ascending size, from MINUTE up to DECADE.
 */
package ai.cuddle.models.query.interpretation.elements.period;

public enum PeriodType {
    MINUTE,
    HOUR,
    DAY,
    WEEK,
    MONTH,
    QUARTER,
    YEAR,
    DECADE,
}
