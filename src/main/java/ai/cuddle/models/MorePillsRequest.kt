/*
 * Bundles an optional answer Response and its Query as a JSON body; both default to null, so
 * either may be absent and is then omitted on output.
 */
package ai.cuddle.models

import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.Response
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MorePillsRequest(
    var answer: Response? = null,
    var query: Query? = null
)
