package ai.cuddle.models.user.info

/** The follow state of a [FollowingQuery]. */
data class FollowingInfo(var following: Boolean? = null)
