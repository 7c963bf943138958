/*
 * Describes one entry of a BOSearchResult list as optional strings plus a synonym list.
 */
package ai.cuddle.models.query.interpretation.BOSearch

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Every field defaults to null, so missing JSON keys read without error and stay absent on output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Result(
    val label: String? = null,
    val synonyms: List<String>? = null,
    val type: String? = null,
    val typeLabel: String? = null,
    val value: String? = null
)
