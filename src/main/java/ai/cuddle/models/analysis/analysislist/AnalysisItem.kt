/*
 * One analysis entry read from JSON, with timestamps held as doubles and status kept as free text
 * that getStatusVal maps to the Status enum.
 */
package ai.cuddle.models.analysis.analysislist

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

import java.util.Locale

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AnalysisItem(
	val id: String? = null,
	val analysisId: String? = null,
	val created: Double = 0.0,
	val enableRetry: Boolean = false,
	val insightId: String? = null,
	val read: Boolean = false,
	val status: String? = null,
	val title: String? = null,
	val updated: Double = 0.0,
	val userID: String? = null,
) {
	/**
	 * The match ignores case, so "In Progress" gives IN_PROGRESS; a null or unrecognised status
	 * falls back to FAILED.
	 */
	fun getStatusVal(): Status {
		return when (status?.lowercase(Locale.ROOT)) {
			"completed" -> Status.COMPLETED
			"failed" -> Status.FAILED
			"queued" -> Status.QUEUED
			"in progress" -> Status.IN_PROGRESS
			else -> Status.FAILED
		}
	}
}
