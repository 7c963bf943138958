/*
 * Carries an optional search entity and topic list for Jackson; unknown keys are ignored on read,
 * and null fields are dropped on write.
 */
package ai.cuddle.models.curatedanalysis

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CuratedAnalysisSearch(
    var searchEntity: SearchEntity? = null,
    var topics: MutableList<String>? = null
)
