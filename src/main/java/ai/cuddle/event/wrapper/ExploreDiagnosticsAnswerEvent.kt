package ai.cuddle.event.wrapper

/** Posted (sticky) when an explore answer opens as an insight detail. */
data class ExploreDiagnosticsAnswerEvent(val exploreAnswerClickEvent: ExploreAnswerClickEvent)
