/*
 * Carries a Document, its source and a user ID as one JSON request; version is 1 unless another is
 * passed.
 */
package ai.cuddle.models.analysis

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AutoAnalysisRequest(
        val document: Document,
        val source: String,
        val userID: String,
        val version: Int = 1
)
