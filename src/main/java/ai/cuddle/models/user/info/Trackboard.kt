/*
 * Models a board of insights that Jackson maps to and from JSON. Unknown input fields are skipped,
 * and null properties are left out of the output.
 */
package ai.cuddle.models.user.info

import ai.cuddle.models.tracks.Tracks
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Trackboard(
    var id: String? = null,
    var insights: List<Insights>? = null,
    var name: String? = null,
    var sortID: Long = 0,
    var locked: Boolean = false,
    var displayName: String? = null,
    var subtitle: String? = null,
    var displayType: String? = null,
    var templateID: Int? = null
) {
    /**
     * These four properties are declared in the body, so the data class equals, hashCode, copy and
     * toString ignore them.
     */
    var displayValue: String? = null
    var sentimentType: String? = null
    var track: Tracks? = null
    var isPreview: Boolean? = false

    /**
     * True only when the board is locked and displayType equals Grid in any letter case. A null
     * displayType gives false, even when the board is locked.
     */
    fun isGridTrackboard() = locked && displayType?.equals("Grid", ignoreCase = true) ?: false
}
