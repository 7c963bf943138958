/*
 * Pairs a Data payload with its Meta for a JSON request; unknown incoming fields are ignored and
 * null fields are left out.
 */
package ai.cuddle.models

import ai.cuddle.models.meta.Meta
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class LogInsightDataRequest(
    val data: Data,
    val meta: Meta
)
