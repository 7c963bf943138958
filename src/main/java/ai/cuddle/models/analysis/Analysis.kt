package ai.cuddle.models.analysis

import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.Response
import ai.cuddle.models.curatedanalysis.Error
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 *
 * @param query the query object that contains attributes related to the analyze question.
 * @param answer the answer object that contains the `text`, and meta data attributes.
 * @param errors Information about any error encountered.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Analysis(
        /* Query Object attributes */
        val query: Query? = null,

        /* answer object with text and meta data attributes */
        val answer: Response? = null,

        /* Information about any error encountered */
        val errors: List<Error>? = null,
        val title: CustomTitle? = null
) : Serializable
