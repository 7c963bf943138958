package ai.cuddle.models.user.info

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Because info is declared outside the constructor, data-class equals, hashCode, toString and copy
 * ignore it. Null fields are dropped from JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class FollowingQuery(
    var followId: String? = null,
    var label: String? = null,
    var message: String? = null,
    var insightIDs: ArrayList<String>? = null,
    var modifiedBy: String? = null
) {
    /** Whether the user follows this area now, as the detail screen last saw it. */
    var info: FollowingInfo? = null
}
