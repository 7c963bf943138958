package ai.cuddle.event.wrapper

import ai.cuddle.models.answer.explore.GroupResponseVO

/** Posted when an explore group has no more answers, so the screen can ask the latest period's groups. */
data class ExploreCheckForLatestPeriodEvent(
    val source: String,
    val groupResponse: GroupResponseVO?
)
