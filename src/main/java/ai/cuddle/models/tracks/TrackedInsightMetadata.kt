/*
 * Jackson-mapped metadata for one tracked insight revision, plus mutable extras set after
 * construction.
 */
package ai.cuddle.models.tracks

import ai.cuddle.models.curatedanalysis.UserPreferences

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * isLatestAnswer is non-nullable with a false default, so NON_NULL still always serializes it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TrackedInsightMetadata(
    var insightId: String? = null,
    var revision: String? = null,
    var displayValue: String? = null,
    var sentiments: String? = null,
    var lastUpdatedAt: String? = null,
    var isLatestAnswer: Boolean = false,
    var visualizationType: String? = null,
    var statusCode: Int? = null,
    var jsonSize: Int? = null
) {
    /**
     * Body properties sit outside the primary constructor, so data-class equals, hashCode,
     * toString and copy ignore them.
     */
    var document: String? = null
    var track: Tracks? = null
    var userPreferences: UserPreferences? = null
    /**
     * Declared as Any, so Jackson fills it with whatever JSON shape arrives.
     */
    var vizState: Any? = null
}
