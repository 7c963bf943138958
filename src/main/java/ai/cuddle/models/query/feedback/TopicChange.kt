/*
 * Pairs old and new topic elements with the changed curated analysis under the type name
 * CURATED_ANALYSIS_CHANGE. Unset fields stay null and are left out of JSON.
 */
package ai.cuddle.models.query.feedback

import ai.cuddle.models.query.interpretation.elements.curatedAnalysis.TopicElement
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class TopicChange(
    var old: TopicElement? = null,
    var new: TopicElement? = null,
    var changedCuratedAnalysis: ChangedCuratedAnalysis? = null
) : AbstractChange()
