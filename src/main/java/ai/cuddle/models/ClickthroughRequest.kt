package ai.cuddle.models

import ai.cuddle.models.answer.Query
import ai.cuddle.models.meta.Meta
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Body of `POST nodeserver/drilldown-answer/v2`: the answer's query, the tapped row of its chart
 * (column label to `{value, display, type}`) and the screen it was tapped on.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ClickthroughRequest(
    var query: Query? = null,
    var data: Map<String, Any?>? = null,
    var meta: Meta? = null
)
