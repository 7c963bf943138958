/*
 * Top-level request with a Data payload; unlike the CanFollow requests, command has no default and
 * is omitted from JSON until set.
 */
package ai.cuddle.models.follow

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class FollowRequest(var command: String? = null,
                         var adminUser: String? = null,
                         var userID: String? = null,
                         var data: Data? = null)
