/*
 * Wraps a single non-null source string, and equality compares only that string.
 */
package ai.cuddle.event.wrapper

data class AnalysisBackPressEvent(
    val source: String
)
