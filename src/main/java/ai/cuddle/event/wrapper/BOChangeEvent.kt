/*
 * Bundles the alternate business objects, the selected element, a curated analysis topic and an
 * identity string.
 */
package ai.cuddle.event.wrapper

import ai.cuddle.models.query.interpretation.elements.BusinessObjectElement
import ai.cuddle.models.query.interpretation.elements.curatedAnalysis.TopicElement

/**
 * The list and selected element may be null, but curatedAnalysis and identity must always be
 * given.
 */
data class BOChangeEvent(
    val alternateBO: List<BusinessObjectElement>?,
    val selectedBOElement: BusinessObjectElement?,
    val curatedAnalysis: TopicElement,
    val identity: String
)
