package ai.cuddle.models.autosuggest

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * An autosuggest search result, as the autosuggest websocket sends it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Search {
    /** The suggested entries, as the request's data holds the resolved ones. */
    var data: List<Item>? = null
}
