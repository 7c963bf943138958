package ai.cuddle.event.wrapper

import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.explore.GroupVO
import ai.cuddle.models.answer.explore.QueryVO

/** Posted when an explore answer or pill is clicked, to open that answer's details. */
data class ExploreAnswerClickEvent(
    val query: Query,
    val groupType: String?,
    val queryVO: QueryVO?,
    val groupVO: GroupVO?,
    val source: String? = null
)
