/*
 * Carries the parameters of a curated analysis search for Jackson. Unknown JSON fields are ignored
 * when reading, and null properties are left out when writing, so every field is optional.
 */
package ai.cuddle.models.curatedanalysis

import ai.cuddle.models.answer.Attribute
import ai.cuddle.models.answer.Query
import ai.cuddle.models.query.AutoSuggestTokens
import ai.cuddle.models.query.interpretation.Interpretation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CuratedAnalysisSearchRequest(
    val attribute: Attribute? = null,
    val userID: String? = null,
    val periodLabel: String? = null,
    val interpretation: Interpretation? = null,
    var autoSuggestTokens: AutoSuggestTokens? = null,
    val query: Query? = null
)
