/*
 * Holds the state of a paged analysis list for the UI as LiveData: items, loading, more-pages
 * flag, sort order, search text, status filter and the auto-analysis status. loadAnalysisList
 * sends the current page number and filters to the repository, merges the returned page into the
 * held list and sets hasMore from the response's next link. Each load also refreshes the
 * auto-analysis status. removeItem dequeues an item through the repository, sends a local deletion
 * broadcast and drops the item from the shown list at once. resetFilters clears the filter fields
 * and reloads from page one.
 */
package ai.cuddle.data.viewmodels

import ai.cuddle.AskApplication
import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.data.Result
import ai.cuddle.data.hasData
import ai.cuddle.data.source.CuddleRepository
import ai.cuddle.models.EventCouchbaseDoc
import ai.cuddle.models.analysis.analysislist.AnalysisFilters
import ai.cuddle.models.analysis.analysislist.AnalysisItem
import ai.cuddle.models.analysis.analysislist.AnalysisListResponse
import ai.cuddle.models.analysis.analysislist.Order
import ai.cuddle.models.analysis.analysislist.Status
import ai.cuddle.models.analysis.status.AutoAnalysisStatus

import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class AutoAnalysisViewModel : ViewModel() {
    private val tag = "AutoAnalysisViewModel"

    /**
     * One-based page number. It is advanced before a load-more request and then replaced by the
     * page the server reports, when it reports one.
     */
    var currentPage: Int = 1
    private val analysisItems = MutableLiveData<List<AnalysisItem>>()
    val analysisItemsView: LiveData<List<AnalysisItem>> get() = analysisItems

    private val repository: CuddleRepository = AskApplication.repository

    var filters = AnalysisFilters()

    private var loading = MutableLiveData<Boolean>()
    val loadingView: LiveData<Boolean>
        get() = loading

    var order = MutableLiveData(Order.RECENT_FIRST)
    val orderView: LiveData<Order>
        get() = order

    private var hasMore = MutableLiveData(false)
    val hasMoreView: LiveData<Boolean> get() = hasMore

    var searchText = MutableLiveData<String?>()
    val searchTextView: LiveData<String?> get() = searchText

    private var status = MutableLiveData<AutoAnalysisStatus>()
    val statusView: LiveData<AutoAnalysisStatus> get() = status

    var statusFilter = MutableLiveData(Status.ALL)
    val statusFilterView: LiveData<Status> get() = statusFilter

    /**
     * Only a successful result with data updates status, so a failed fetch keeps the last known
     * value.
     */
    private fun fetchAutoAnalysisStatus() {
        viewModelScope.launch {
            val resource = repository.fetchAutoAnalysisStatus()
            if (resource.hasData) {
                status.value = (resource as Result.Success).data
            }
        }
    }


    /**
     * A call with isLoadMore false does not reset currentPage itself; resetFilters sets it to 1
     * before calling.
     */
    fun loadAnalysisList(isLoadMore: Boolean) {

        if (isLoadMore) {
            currentPage += 1
        }
        // Cleared before the request so the UI offers no further load-more while this one is in
        // flight.
        hasMore.value = false
        loading.value = true

        //Use the repository to make a request to the server and get the data

        viewModelScope.launch {
            val resource: Result<AnalysisListResponse> =
                repository.fetchAnalysisList(currentPage, filters)
            if (resource.hasData) {
                val data = (resource as Result.Success).data
                val autoAnalysis = data.items
                if(autoAnalysis!= null && autoAnalysis.isNotEmpty()) {
                    var autoAnalysisList: MutableList<AnalysisItem> = mutableListOf()
                    // Works on the list already held by the LiveData, not on a copy
                    analysisItems.value?.let { autoAnalysisList = it as MutableList<AnalysisItem> }
                    if (currentPage == 1)
                        autoAnalysisList.clear()
                    // Items already held are removed and then appended again, so a refetched item
                    // moves to the end without a duplicate. For example, a held list A, B, C and a
                    // page B, D give A, C, B, D. Matching relies on AnalysisItem equality.
                    autoAnalysis.forEach {
                        if(autoAnalysisList.contains(it))
                            autoAnalysisList.remove(it)
                    }
                    autoAnalysisList.addAll(autoAnalysis)
                    LoggerUtility.logInfo(
                        tag,
                        "Auto Analysis list response from server $autoAnalysisList"
                    )
                    analysisItems.value = autoAnalysisList
                }else{
                    LoggerUtility.logInfo(
                        tag,
                        "Auto Analysis list response is empty from server"
                    )
                    // An empty page during load-more keeps what is shown, while an empty first
                    // load clears the list.
                    if (!isLoadMore)
                        analysisItems.value = arrayListOf()
                }
                // The server's page number wins when present, keeping later load-more requests in
                // step with the server.
                currentPage = data.page?:currentPage

                // Paging continues only while the response carries a next link.
                if(data.links?.next!=null) hasMore.value = true
                else hasMore.value = false
            } else {

                // On failure hasMore stays false from the reset above, so no further pages are
                // offered.
                LoggerUtility.logInfo(tag, "Error fetching auto analysis")
                if (!isLoadMore)
                    analysisItems.value = arrayListOf()
            }
            loading.value = false
        }

        // Runs in its own coroutine, alongside the list request rather than after it.
        fetchAutoAnalysisStatus()
    }


    /**
     * Requires item.analysisId to be non-null.
     */
    fun removeItem(item: AnalysisItem) {
        viewModelScope.launch {
            repository.removeFromQueue(item.analysisId!!)
            fetchAutoAnalysisStatus()
            val dataObj = EventCouchbaseDoc.EventData(status = "DELETED")
            val doc = EventCouchbaseDoc(data = dataObj)
            val localBroadcastIntent = Intent("AUTO_ANALYSIS_BROADCAST")
            localBroadcastIntent.putExtra("data", doc as android.os.Parcelable)
            LocalBroadcastManager.getInstance(AskApplication.context)
                .sendBroadcast(localBroadcastIntent)
        }

        AnalyticsHelper.trackMixpanelEvent("Auto Analysis Deleted", null)

        // A copy of the held list is edited, and the change is shown before the repository removal
        // in the coroutine above has finished.
        val autoAnalysisList = analysisItems.value?.toMutableList()
        if (autoAnalysisList != null && autoAnalysisList.contains(item))
            LoggerUtility.logInfo(
                tag, "Analysis item with id ${item.analysisId} is removed ${
                    autoAnalysisList.remove(item)
                }"
            )
        // If no list was loaded yet, this sets the value to null.
        analysisItems.value = autoAnalysisList
    }

    /**
     * Only text, status and readStatus are cleared; any other fields of filters keep their values.
     */
    fun resetFilters() {
        filters.text = null
        filters.status = null
        filters.readStatus = null

        currentPage = 1
        fetchAutoAnalysisStatus()
        loadAnalysisList(false)
    }

    /**
     * Only updates the observed search text; it neither changes filters nor triggers a reload.
     */
    fun setSearchText(analysisId: String) {
        searchText.value = analysisId
    }


}
