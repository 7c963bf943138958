/*
 * Models one answer for JSON binding: its response, query, status and errors. It may nest further
 * Answer objects through cans and latestAnswer.
 */
package ai.cuddle.models.answer

import ai.cuddle.models.query.Error
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 * Null fields are left out of output, but canFollow is non-null, so it is always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Answer(

    var answer: Response? = null,

    var createdAt: String? = null,
    var question_id: String? = null,
    var status: String? = null,
    var query: Query? = null,

    var error: Error? = null,

    var errors: List<Error>? = null,

    var type: String? = null,
    var cans: List<Answer>? = null,
    var info: String? = null,
    var latestAnswer: Answer? = null,
    var canFollow: Boolean = false
) : Serializable
