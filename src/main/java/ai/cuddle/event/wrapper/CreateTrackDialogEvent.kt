/*
 * Holds a nullable answer domain, a source and the callChooseTrackboardOnDismiss flag; insightSet
 * defaults to empty, so callers may omit it.
 */
package ai.cuddle.event.wrapper

import ai.cuddle.models.AnswerDomain
import ai.cuddle.models.tracks.TrackedInsightMetadata

data class CreateTrackDialogEvent(
    val pillsDomain: AnswerDomain?,
    val source: String,
    val callChooseTrackboardOnDismiss: Boolean,
    val insightSet: Set<TrackedInsightMetadata> = emptySet(),
)
