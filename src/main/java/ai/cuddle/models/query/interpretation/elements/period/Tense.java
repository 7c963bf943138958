/*
 * Marks a period as lying in the past, the current span or the future.
 */
package ai.cuddle.models.query.interpretation.elements.period;

public enum Tense {
    PAST,
    CURRENT,
    FUTURE,
}
