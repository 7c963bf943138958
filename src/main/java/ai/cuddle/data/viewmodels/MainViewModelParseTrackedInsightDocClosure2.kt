/*
 * Suspend function object that returns the held value as Gson JSON text; the scope argument is
 * unused.
 */
package ai.cuddle.data.viewmodels

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

// Serializes the given value with Gson
internal class MainViewModelParseTrackedInsightDocClosure2(
    val gson: Gson,
    val json: Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        gson.toJson(json)
}
