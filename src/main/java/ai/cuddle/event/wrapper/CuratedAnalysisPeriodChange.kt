/*
 * Carries a source and a period, both kept as plain non-null strings.
 */
package ai.cuddle.event.wrapper

data class CuratedAnalysisPeriodChange(
    val source: String,
    val period: String
)
