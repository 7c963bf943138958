/*
 * Suspending block that serializes a Couchbase document's property map to a JSON string with the
 * supplied Gson instance.
 */
package ai.cuddle.data.viewmodels

import com.couchbase.lite.Document
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

class TrackboardViewModelParseTrackInsightDocumentJsonClosure(private val gson: Gson, private val doc: Document) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? = gson.toJson(doc.properties)
}
