/*
 * Holds two required strings, source and data, and compares both by value.
 */
package ai.cuddle.event.wrapper

data class AutoAnalysisDropdownClick(
    val source: String,
    val data: String,
)
