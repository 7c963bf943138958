/*
 * Suspend function object that decodes JSON from a shared AtomicReference with Gson, reading the
 * reference only when invoked.
 */
package ai.cuddle.data.viewmodels

import ai.cuddle.models.tracks.TrackedInsightMetadata
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

// Parses the referenced JSON text into a TrackedInsightMetadata
internal class MainViewModelParseTrackedInsightDocTrackedInsightMetadataClosure(
    val gson: Gson,
    val jsonRef: AtomicReference<String?>
) : suspend (CoroutineScope) -> TrackedInsightMetadata? {
    /**
     * A null reference yields null, since Gson returns null for null input.
     */
    override suspend fun invoke(scope: CoroutineScope): TrackedInsightMetadata? =
        gson.fromJson(jsonRef.get(), TrackedInsightMetadata::class.java)
}
