package ai.cuddle.models

import ai.cuddle.models.answer.Query
import ai.cuddle.models.meta.Meta
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Body of `POST nodeserver/answer/v3`: the query to answer and, for a pill, its meta.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AnswerRequest(
    val query: Query?,
    val meta: Meta? = null
)
