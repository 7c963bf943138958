/*
 * Handles one change of the user config live query. It walks the rows, takes the first whose
 * document converts to JSON, reads it as UserConfig and stops there. From that config it restarts
 * the tracked-insight query over every trackboard's insights and starts grid answer downloads for
 * the trackboards the filter keeps. It then hands the config to computeGridDisplayValues.
 */
package ai.cuddle.data.viewmodels

import ai.cuddle.models.user.info.UserConfig
import ai.cuddle.utils.Utility
import ai.cuddle.common.utils.LoggerUtility
import com.couchbase.lite.LiveQuery
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The user config document changed: parse it, follow its trackboards' insights and recompute the grid values
internal class MainViewModelObserveUserConfigClosure1x1(
    val viewModel: MainViewModel,
    val change: LiveQuery.ChangeEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val gson = Gson()
        val rows = change.rows
        while (rows.hasNext()) {
            // Rows without a document, or whose properties give no JSON, are skipped and the next
            // row is tried.
            val document = rows.next().document ?: continue
            val json = withContext(
                Dispatchers.IO,
                MainViewModelParseUserConfigDocJsonStringClosure(gson, document.properties)
            ) as String? ?: continue
            val userConfig = try {
                Utility.getObjectMapper().readValue(json, UserConfig::class.java)
            } catch (e: IOException) {
                LoggerUtility.logWarning(viewModel.tag, "User config not readable: " + e.message)
                // An unreadable config ends the handler without trying later rows, so nothing
                // after this is updated.
                return
            }
            viewModel.observeTrackedInsights(userConfig.trackboards.orEmpty().flatMap { it.insights.orEmpty() })
            // The grid boards' answers are queued for download when neither stored nor queued yet
            for (trackboard in userConfig.trackboards.orEmpty().filter(MainViewModelRefreshTheHomeScreenIdArrayClosure)) {
                // A trackboard with no id passes an empty string as its id.
                trackboard.insights.orEmpty().forEach { MainViewModelDownloadGridAnswerIfNotAvailableClosure(it, trackboard.id ?: "")(scope) }
            }
            viewModel.computeGridDisplayValues(userConfig)
            return
        }
    }
}
