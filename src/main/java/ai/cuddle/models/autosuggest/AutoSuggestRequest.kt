/*
 * Jackson-mapped request holding a question, span, offset, correlation ID and a list of items;
 * unknown JSON properties are skipped when reading.
 */
package ai.cuddle.models.autosuggest

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Null fields are dropped on output, but data defaults to an empty list and so is always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AutoSuggestRequest(
    val active: String? = null,
    val question: String? = null,
    val span: String? = null,
    val offset: Int? = null,
    val correlationID: String? = null,
    val data: List<Item> = emptyList()
)
