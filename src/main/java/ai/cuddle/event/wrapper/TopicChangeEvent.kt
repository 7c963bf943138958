/*
 * Event payload carrying a chosen topic element, its alternative topics and a size count, each
 * nullable.
 */
package ai.cuddle.event.wrapper

import ai.cuddle.models.query.interpretation.elements.curatedAnalysis.TopicElement

data class TopicChangeEvent(
    var alternateTopic: List<TopicElement>? = null,
    var selectedTopicElement: TopicElement? = null,
    var boListSize: Int? = null
)
