/*
 * Pairs the nullable selectedVis and source strings with an integer position in a list.
 */
package ai.cuddle.event.wrapper

data class AlternateVisEvent(
    val selectedVis: String?,
    val source: String?,
    val positionInList: Int
)
