/*
 * Groups FollowingQuery lists to follow and to unfollow; a null list is left out of written JSON.
 */
package ai.cuddle.models.user.info

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Nudge(
    var follow: ArrayList<FollowingQuery>? = null,
    var unfollow: ArrayList<FollowingQuery>? = null
)
