/*
 * Holds one curated analysis as a Jackson-mapped data class; every property has a default, so
 * Jackson can build it empty and fill it from JSON.
 */
package ai.cuddle.models.curatedanalysis

import ai.cuddle.models.query.interpretation.curatedAnalysis.Alternative
import ai.cuddle.models.query.interpretation.elements.AbstractElement
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.util.Date

/**
 * Unknown JSON keys are skipped on read, and null properties are left out on write;
 * isInPublishedState is non-null with default false, so it is always written. Properties up to
 * displayTitle are var and can be reassigned, while the rest are val.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CuratedAnalysis(
    var id: Long? = null,
    var description: String? = null,
    var title: String? = null,
    var type: Type? = null,
    var entity: String? = null,
    var entityType: String? = null,

    var createdOn: Date? = null,
    var lastPublishedOn: Date? = null,
    var createdByDisplayName: String? = null,
    var modifiedByDisplayName: String? = null,
    var request: Request? = null,
    var internalMessage: String? = null,
    var isInPublishedState: Boolean = false,
    var displayTitle: DisplayTitle? = null,

    val alternatives: MutableList<Alternative>? = null,
    val additionalEntities: List<AbstractElement>? = null,
    val boList: List<AbstractElement>? = null,
    val createdBy: String? = null,
    val curatedAnalysisId: String? = null,
    val name: String? = null,
    val selectedBO: AbstractElement? = null,
    val selectedTopic: String? = null,
    val topicExactMatch: Boolean? = null,
    val usedEntity: AbstractElement? = null
)
