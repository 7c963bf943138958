package ai.cuddle.models.follow

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Reply to an unfollow (`/nodeserver/action`, `/nodeserver/removeUnfollowed`).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class FollowResponse
