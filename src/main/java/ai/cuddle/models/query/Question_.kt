/*
 * Carries the details of an asked question: device, location, query text, user id, feedback and
 * auto-suggest tokens.
 */
package ai.cuddle.models.query

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Ignores unknown JSON keys when reading and drops null fields when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Question_(
    var deviceType: String? = null,
    var location: String? = null,
    var query: String? = null,
    var userId: String? = null,
    var feedback: Feedback? = null,
    var autoSuggestTokens: AutoSuggestTokens? = null
)
