/*
 * Pairs a PillsDomain answer with an Attribute and a source string, all non-null.
 */
package ai.cuddle.event.wrapper

import ai.cuddle.models.PillsDomain
import ai.cuddle.models.answer.Attribute

data class CuratedAnalysisChartClickEvent(
    val answer: PillsDomain,
    val bo: Attribute,
    val source: String,
)
