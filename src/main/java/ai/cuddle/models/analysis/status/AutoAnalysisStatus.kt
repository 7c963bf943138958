/*
 * Holds one user's read, unread and total analysis counts for JSON binding; nothing here keeps
 * read plus unread equal to total.
 */
package ai.cuddle.models.analysis.status

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AutoAnalysisStatus(
    val userID: String? = null,
    val readAnalysisCount: Int? = null,
    val totalAnalysisCount: Int? = null,
    val unreadAnalysisCount: Int? = null
)
