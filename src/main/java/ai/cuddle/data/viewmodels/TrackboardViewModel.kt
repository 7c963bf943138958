package ai.cuddle.data.viewmodels

import ai.cuddle.AskApplication
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.data.Result
import ai.cuddle.data.entities.DownloadQueueItem
import ai.cuddle.data.source.CuddleRepository
import ai.cuddle.models.tracks.Tracks
import ai.cuddle.models.user.info.Insights
import ai.cuddle.utils.Utility
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.couchbase.lite.LiveQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The cards of one trackboard: its insights' answer documents, read from the local database as they
 * arrive, and the download of the answers that are missing or out of date.
 */
class TrackboardViewModel : ViewModel() {
    private val tag = "TrackboardViewModel"

    val repository: CuddleRepository = AskApplication.repository

    private val tracks = MutableLiveData<List<Tracks>>()
    val tracksView: LiveData<List<Tracks>> get() = tracks

    private var liveQuery: LiveQuery? = null

    /** Refreshes the board's answers, from the local cache only or from the server when they are due. */
    fun refreshInsights(insights: MutableList<Insights>, trackId: String?, shouldRefresh: Boolean, isRefreshApi: Boolean, fromCache: Boolean) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = TrackboardViewModelRefreshInsightsClosure(fromCache, this, insights, trackId, shouldRefresh, isRefreshApi)
        )
    }

    /** Watches the local answer documents of the insights and publishes the cards on each change. */
    fun observeInsights(insights: MutableList<Insights>) {
        liveQuery?.stop()
        liveQuery = repository.queryInsights(insights)
        liveQuery?.addChangeListener(TrackboardInsightsChangeListener(this, insights))
        liveQuery?.start()
    }

    /** Queues every insight of the board for download; with [isRefresh] false only the cache is watched. */
    suspend fun fetchInsights(insights: MutableList<Insights>, trackId: String?, shouldRefresh: Boolean, isRefresh: Boolean = true) {
        if (isRefresh) {
            for (insight in insights) {
                repository.enqueueDownload(DownloadQueueItem(0, insight.insightID, trackId, 0, false))
            }
            trackId?.let { repository.updateRefreshTime(it, System.currentTimeMillis()) }
        }
        LoggerUtility.logInfo(tag, "fetchInsights ${insights.size} refresh=$isRefresh shouldRefresh=$shouldRefresh")
        viewModelScope.launch(Dispatchers.Main) { observeInsights(insights) }
        downloadQueued(insights)
    }

    /** Downloads the board's queued answers in the background; each stored answer fills its card through the live query. */
    private suspend fun downloadQueued(insights: List<Insights>) {
        val queue = repository.getDownloadQueue(Int.MAX_VALUE)
        if (queue is Result.Success) {
            for (item in queue.data.filter { queued -> insights.any { it.insightID == queued.insightID } }.distinctBy { it.insightID }) {
                Utility.downloadDocument(item.insightID, item.trackboardID)
            }
        }
    }

    /** Queues only the insights whose answer is not yet stored. */
    suspend fun downloadInsightsIfNotExistInDB(insights: MutableList<Insights>, trackId: String?, shouldRefresh: Boolean) {
        for (insight in insights) {
            val id = insight.insightID ?: continue
            if (repository.hasDownloaded(id) != true) {
                repository.enqueueDownload(DownloadQueueItem(0, id, trackId, 0, false))
            }
        }
        LoggerUtility.logInfo(tag, "downloadInsightsIfNotExistInDB shouldRefresh=$shouldRefresh")
        viewModelScope.launch(Dispatchers.Main) { observeInsights(insights) }
        downloadQueued(insights)
    }

    /** Builds the cards, in the board's order, from the documents of a live query change. */
    suspend fun parseTrackInsightDocument(change: LiveQuery.ChangeEvent, insights: MutableList<Insights>) {
        val documents = HashMap<String, Map<String, Any>>()
        change.rows?.forEach { row ->
            row.document?.let { doc -> doc.properties?.let { documents[doc.id] = it } }
        }
        val mapper = Utility.getObjectMapper()
        val cards = ArrayList<Tracks>()
        for (insight in insights.sortedBy { it.order }) {
            val properties = documents[insight.insightID]
            val track = if (properties != null) {
                try {
                    mapper.convertValue(properties, Tracks::class.java)
                } catch (e: IllegalArgumentException) {
                    LoggerUtility.logInfo(tag, "Answer document ${insight.insightID} unreadable: ${e.message}")
                    Tracks(isLoadingDoc = false)
                }
            } else {
                Tracks(isLoadingDoc = true)
            }
            track.insightID = insight.insightID
            track.customTitle = insight.title
            track.hideTitle = insight.hideTitle
            track.footnote = insight.footnote
            track.userPreferredViz = insight.userPreferredViz
            track.autoScaleYAxis = insight.autoScaleYAxis
            track.authorized = insight.authorized ?: true
            cards.add(track)
        }
        cards.add(Tracks(isFooterView = true))
        tracks.postValue(cards)
    }

    override fun onCleared() {
        super.onCleared()
        liveQuery?.stop()
    }
}
