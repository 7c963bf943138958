/*
 * Converts the given value to a JSON string with Gson, passing Map as its declared type, inside a
 * suspendable block.
 */
package ai.cuddle.data.viewmodels

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

internal class NudgesViewModelParseActiveNudgesResponseJsonStringClosure(
    private val gson: Gson,
    private val json: Any?
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        return gson.toJson(json, Map::class.java)
    }
}
