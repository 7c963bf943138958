/*
 * Selects whether a period follows the fiscal year or the plain calendar.
 */
package ai.cuddle.models.query.interpretation.elements.period;

public enum CalendarBasis {
    FISCAL_YEAR,
    CALENDAR,
}
