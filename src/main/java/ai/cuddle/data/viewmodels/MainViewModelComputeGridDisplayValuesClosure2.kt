/*
 * Sorts a user's trackboards and fills their display fields and insight authorization from a set
 * of tracked insight results, then publishes the config. The sorted list replaces
 * userConfig.trackboards, and each board is matched to a result by insight ID. The view model's
 * subject receives the config only after every board has been processed.
 */
package ai.cuddle.data.viewmodels

import ai.cuddle.models.tracks.TrackedInsightMetadata
import ai.cuddle.models.user.info.Trackboard
import ai.cuddle.models.user.info.UserConfig
import kotlinx.coroutines.CoroutineScope

internal class MainViewModelComputeGridDisplayValuesClosure2(
    private val userConfig: UserConfig,
    private val viewModel: MainViewModel,
    private val trackedInsights: Set<TrackedInsightMetadata>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null trackboard list is treated as empty, so the config ends up holding an empty
        // mutable list instead of null.
        val trackboards = userConfig.trackboards ?: emptyList()
        // Order is locked boards first, with non-list displays ahead of list ones among them, then
        // sortID with 0 counted as 99999 (IDs 5, 0, 12 sort as 5, 12, 0), then display name.
        userConfig.trackboards = trackboards
            .sortedWith(
                compareByDescending<Trackboard> { it.locked }
                    .thenBy { it.locked && it.displayType == "list" }
                    .thenBy { if (it.sortID != 0L) it.sortID else 99999L }
                    .thenBy { it.displayName },
            )
            .toMutableList()
            .also { sorted ->
                for (trackboard in sorted) {
                    if (trackboard.locked) {
                        // A locked board is judged by its first insight only, and a null list or a
                        // null first insight skips the board.
                        val insight = trackboard.insights?.get(0) ?: continue
                        val match = trackedInsights.firstOrNull { insight.insightID == it.insightId } ?: continue
                        // A 200 result fills the board and authorizes the insight. Any other code
                        // authorizes it unless it is 403, so 404 gives true and 403 gives false.
                        if (match.statusCode == 200) {
                            when {
                                // A ring needs a document. Result JSON is extracted from the
                                // latest answer when present, otherwise from the plain answer, and
                                // the track is attached to the board.
                                match.visualizationType == "ACHIEVEMENT_RING" -> {
                                    if (match.document != null) {
                                        val tracks = match.track
                                        if (tracks?.latestAnswer?.answer != null)
                                            tracks.extractResultJsons(match.track?.latestAnswer?.answer!!)
                                        else if (match.track?.answer != null)
                                            tracks?.extractResultJsons(match.track?.answer!!)
                                        trackboard.track = match.track
                                    }
                                }
                                // Matches "number" in any case, such as "Number", and copies the
                                // value even when it is null.
                                match.visualizationType.equals("number", ignoreCase = true) -> {
                                    trackboard.displayValue = match.displayValue
                                    trackboard.sentimentType = match.sentiments
                                }
                                // Other types take the value when it is present; a missing value
                                // marks the board as a preview.
                                match.displayValue != null -> {
                                    trackboard.displayValue = match.displayValue
                                    trackboard.sentimentType = match.sentiments
                                }
                                else -> trackboard.isPreview = true
                            }
                            insight.authorized = true
                        } else {
                            insight.authorized = match.statusCode != 403
                        }
                    } else {
                        // Unlocked boards get no display values. Only insights with a matching
                        // result change; the rest keep their flag.
                        trackboard.insights?.forEach { insight ->
                            val match = trackedInsights.firstOrNull { insight.insightID == it.insightId }
                            if (match != null) insight.authorized = match.statusCode != 403
                        }
                    }
                }
            }
        // Pushed last, so observers see the reordered and updated boards.
        viewModel.userConfigSubject.onNext(userConfig)
    }
}
