/*
 * Pagination links of an analysis list response, each an optional string left out of JSON when
 * null.
 */
package ai.cuddle.models.analysis.analysislist

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AnalysisLinks(
	val first: String? = null,
	val last: String? = null,
	val next: String? = null,
	val self: String? = null,
)
