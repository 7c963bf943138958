/*
 * Extends Query with category fixed to DIAGNOSTIC_DATA_RETRIEVAL, adding notification text, a
 * unique key, a delivery date kept as a string, and tags.
 */
package ai.cuddle.models.answer

import ai.cuddle.models.alert.Tag

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DiagnosticQuery(
    var notificationText: String? = null,
    var uniqueKey: String? = null,
    var deliveredDate: String? = null,
    var tags: List<Tag>? = null
) : Query(category = CATEGORY.DIAGNOSTIC_DATA_RETRIEVAL) {

}
