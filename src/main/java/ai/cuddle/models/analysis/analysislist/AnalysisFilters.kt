/*
 * Mutable filter and sort settings for an analysis list, which Jackson reads and writes.
 */
package ai.cuddle.models.analysis.analysislist

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AnalysisFilters(
    var status: Status? = null,
    val size: Int = 8,
    var orderBy: OrderBy = OrderBy.UPDATED,
    var isDescending: Boolean = true,
    var text: String? = null,
    var readStatus: ReadStatus? = null,
) {
    /**
     * Clears status and restores the default order and direction; text, readStatus and the fixed
     * size keep their values.
     */
    fun reset() {
        status = null
        orderBy = OrderBy.UPDATED
        isDescending = true
    }
}
