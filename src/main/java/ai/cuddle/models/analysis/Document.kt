/*
 * Holds one analysis document: a required query plus an optional answer, follow-up query, unique
 * key and notification text.
 */
package ai.cuddle.models.analysis

import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.Response
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * followUpQuery, uniqueKey and notificationText can still be set after construction; any null
 * field is left out of the JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Document(
        /* Query Object attributes */
        val query: Query,

        var followUpQuery: Query? = null,

        var uniqueKey: String? = null,
        /* answer object with text and meta data attributes */
        val answer: Response? = null,
        var notificationText: String? = null
)
