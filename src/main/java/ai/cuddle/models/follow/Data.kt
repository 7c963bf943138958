/*
 * Pairs a Query with a follow ID as the data payload of FollowRequest.
 */
package ai.cuddle.models.follow

import ai.cuddle.models.answer.Query
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Neither field has a default, so both must be passed, though null is allowed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Data(var query: Query?,
                var followID: String?)
