package ai.cuddle.models.tracks

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Unknown JSON fields are ignored and null fields omitted; userID and trackboard are required.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BulkAddToTrackRequest(
    /** The user ID the request is associated with */
    var userID: String,
    /** The trackboard the request is associated with */
    var trackboard: String,
    var data: List<TrackedInsightMetadata>? = null
)
