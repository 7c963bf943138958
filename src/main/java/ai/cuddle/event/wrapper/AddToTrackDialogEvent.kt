/*
 * Holds a nullable answer domain, a source string and a set of tracked insights that defaults to
 * empty.
 */
package ai.cuddle.event.wrapper

import ai.cuddle.models.AnswerDomain
import ai.cuddle.models.tracks.TrackedInsightMetadata

data class AddToTrackDialogEvent(
    val pillsDomain: AnswerDomain?,
    val source: String,
    val insightSet: Set<TrackedInsightMetadata> = emptySet(),
)
