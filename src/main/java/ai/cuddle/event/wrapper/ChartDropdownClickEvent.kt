/*
 * Holds two required strings, source and data, and compares both by value.
 */
package ai.cuddle.event.wrapper

data class ChartDropdownClickEvent(
    val source: String,
    val data: String
)
