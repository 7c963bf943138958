/*
 * One page of the analysis list with its links, page number, size, total count and items; every
 * field is nullable, so absent JSON fields stay null.
 */
package ai.cuddle.models.analysis.analysislist

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AnalysisListResponse(
	val links: AnalysisLinks? = null,
	val page: Int? = null,
	val size: Int? = null,
	val total: Int? = null,
	val items: List<AnalysisItem>? = null,
)
