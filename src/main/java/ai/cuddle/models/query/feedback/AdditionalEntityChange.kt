/*
 * Holds a changed curated analysis for the type name CURATED_ANALYSIS_ADDITIONAL_ENTITY_CHANGE; it
 * is omitted from JSON when null.
 */
package ai.cuddle.models.query.feedback

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class AdditionalEntityChange(
    var changedCuratedAnalysis: ChangedCuratedAnalysis? = null
) : AbstractChange()
