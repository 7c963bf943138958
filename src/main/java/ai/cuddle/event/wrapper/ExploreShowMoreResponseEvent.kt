package ai.cuddle.event.wrapper

import ai.cuddle.models.answer.explore.GroupResponseVO

/** Posted when an explore group's "more" request answered, with the screen it was asked from. */
data class ExploreShowMoreResponseEvent(
    val groupResponse: GroupResponseVO,
    val source: String
)
