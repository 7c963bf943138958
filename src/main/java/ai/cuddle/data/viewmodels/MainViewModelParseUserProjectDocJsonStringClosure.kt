package ai.cuddle.data.viewmodels

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

// Serializes the user project value as a Map
internal class MainViewModelParseUserProjectDocJsonStringClosure(
    val gson: Gson,
    val json: Any?
) : suspend (CoroutineScope) -> Any? {
    /**
     * Passing Map as the declared type makes Gson serialize the value as a map.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        gson.toJson(json, Map::class.java)
}
