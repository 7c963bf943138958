/*
 * Handles one change of the projects live query. The first row whose document yields JSON is read
 * as UserProjects and published app-wide through AskApplication. Rows without a document or
 * without JSON are skipped.
 */
package ai.cuddle.data.viewmodels

import ai.cuddle.AskApplication
import ai.cuddle.models.user.info.UserProjects
import ai.cuddle.utils.Utility
import ai.cuddle.common.utils.LoggerUtility
import com.couchbase.lite.LiveQuery
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The user projects document changed: parse it and publish the projects
internal class MainViewModelObserverUserProjectClosure1x1(
    val viewModel: MainViewModel,
    val change: LiveQuery.ChangeEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val gson = Gson()
        val rows = change.rows
        while (rows.hasNext()) {
            val document = rows.next().document ?: continue
            val json = withContext(
                Dispatchers.IO,
                MainViewModelParseUserProjectDocJsonStringClosure(gson, document.properties)
            ) as String? ?: continue
            try {
                AskApplication.setUserProjects(Utility.getObjectMapper().readValue(json, UserProjects::class.java))
            } catch (e: IOException) {
                LoggerUtility.logWarning(viewModel.tag, "User projects not readable: " + e.message)
            }
            // Only the first convertible row is used, even when reading it fails. Later rows are
            // never tried, and on failure setUserProjects is not called.
            return
        }
    }
}
