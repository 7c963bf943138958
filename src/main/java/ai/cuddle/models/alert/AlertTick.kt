/*
 * Holds two flags, isTick and isLoadMore, both false by default.
 */
package ai.cuddle.models.alert

data class AlertTick(val isTick: Boolean = false, val isLoadMore: Boolean = false)
