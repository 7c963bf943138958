/*
 * Pairs an optional insight ID with a Long order that defaults to zero.
 */
package ai.cuddle.models.user.info

data class Track(
    var insightID: String? = null,
    var order: Long = 0
)
