/*
 * Reports a bulk add to a trackboard: a total count, the items split into success, duplicate and
 * error lists, and the trackboard's name and ID.
 */
package ai.cuddle.models.tracks

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 * Jackson ignores unknown JSON fields when reading this class and leaves out null fields when
 * writing it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BulkAddToTrackResponse(
    var total: Int? = null,
    var success: List<TrackedInsightMetadata>? = null,
    var duplicate: List<TrackedInsightMetadata>? = null,
    var error: List<TrackedInsightMetadata>? = null,
    var trackboardName: String? = null,
    var trackboardId: String? = null
) : Serializable
