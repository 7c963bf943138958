package ai.cuddle.data.viewmodels

import ai.cuddle.AskApplication
import ai.cuddle.data.source.CuddleRepository
import ai.cuddle.models.alert.AlertMinifiedResponse
import ai.cuddle.models.alert.AlertSectionHeader
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.couchbase.lite.LiveQuery
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

/**
 * The nudges of the signed-in user: the active ones read live from the alerts database,
 * grouped by day under [AlertSectionHeader]s for the nudge list, and their deletion.
 */
class NudgesViewModel : ViewModel() {

    val repository: CuddleRepository = AskApplication.repository

    /** Active nudges, latest first. */
    val nudgeList = MutableLiveData<List<AlertMinifiedResponse>>()
    val alerts: LiveData<List<AlertMinifiedResponse>> = nudgeList

    /** [AlertSectionHeader]s and [AlertMinifiedResponse]s, as the nudge list shows them. */
    val alertItems = MutableLiveData<List<Any>>()

    /** A day's nudges were deleted: (true, that day). */
    val deleteResult = MutableLiveData<Pair<Boolean, String>>()

    /** One nudge was deleted. */
    val deleteSuccess = MutableLiveData<Boolean>()

    /** A nudge's detail is loading. */
    val isLoading = MutableLiveData<Boolean>()

    /** The nudge opened from the list or a detail screen. */
    val selectedAlert = MutableLiveData<AlertMinifiedResponse>()

    private var liveQuery: LiveQuery? = null

    /** Follows the active nudges of the notifications database, once it is open. */
    fun observeActiveAlerts() {
        // Only one live query: a second call returns without adding another listener.
        if (liveQuery != null) return
        // When no query is available, liveQuery stays null, so a later call can try again.
        val query = repository.answersWaitingForPrinting() ?: return
        // Each change event is handled in viewModelScope, so handling stops once the view model is
        // cleared.
        query.addChangeListener { event ->
            viewModelScope.launch(block = NudgesViewModelObserverActiveAlertsClosure1x1(this, event))
        }
        query.start()
        // Stored only after start, which keeps the guard above open when no query was obtained.
        liveQuery = query
    }

    fun parseActiveNudgesResponse(event: LiveQuery.ChangeEvent) {
        val gson = Gson()
        val result = ArrayList<AlertMinifiedResponse>()
        // With no rows, nothing is posted and both lists keep their last values.
        val rows = event.rows ?: return
        while (rows.hasNext()) {
            val row = rows.next()
            val document = row.document ?: continue
            // Round-trips the document's property map through JSON so Gson can fill the typed
            // model.
            val json = gson.toJson(document.properties, Map::class.java)
            val alert = gson.fromJson(json, AlertMinifiedResponse::class.java) ?: continue
            // Takes the document's id when the stored properties carry none.
            if (alert.id == null) alert.id = document.id
            alert.createdTimeDateForGrouping = alert.createdTime?.let { Date(it) }
            result.add(alert)
        }
        result.sortWith(NudgesViewModelClosure2())
        // postValue may be called from any thread.
        nudgeList.postValue(result)
        publishNudges(result)
    }

    /** Groups [nudges] by day, latest day first, into [alertItems]. */
    fun publishNudges(nudges: List<AlertMinifiedResponse>) {
        alertItems.postValue(transformData(nudges))
    }

    private fun transformData(nudges: List<AlertMinifiedResponse>): List<Any> {
        // Keys are day starts, so all nudges of one calendar day share one entry.
        val byDay = java.util.TreeMap<Date?, MutableList<AlertMinifiedResponse>>(
            NudgesViewModelTransformDataInlinedCompareByDescendingClosure()
        )
        val calendar = Calendar.getInstance()
        for (alert in nudges) {
            // A nudge without a creation time falls back to time 0 and is grouped under that day
            // in the device's zone.
            calendar.time = alert.createdTimeDateForGrouping ?: Date(alert.createdTime ?: 0L)
            // Truncates to local midnight: 14:35:20.123 becomes 00:00:00.000 of the same day.
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            byDay.getOrPut(calendar.time) { ArrayList() }.add(alert)
        }
        val items = ArrayList<Any>()
        val format = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        for ((day, dayAlerts) in byDay) {
            // Every key comes from calendar.time, so none is null.
            calendar.time = day!!
            val date = LocalDate.of(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE)
            )
            // The header shows the day in the pattern MMM dd, yyyy for the device locale, with the
            // day's count as text: three nudges give "3".
            items.add(AlertSectionHeader(format.format(day), "${dayAlerts.size}", date))
            dayAlerts.sortWith(NudgesViewModelClosure3())
            items.addAll(dayAlerts)
        }
        return items
    }

    /** Deletes the nudges whose ids [nudgeIds] lists, comma separated. */
    fun deleteNudge(nudgeIds: String) {
        // Deletion runs on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO, block = NudgesViewModelDeleteNudgeClosure(nudgeIds, this))
    }

    /** Opens [alert]; an unread one is marked read on the server. */
    fun submitAlert(alert: AlertMinifiedResponse) {
        selectedAlert.value = alert
        val id = alert.id
        // A nudge with no status counts as unread; a nudge without an id is only opened.
        if (alert.status == null && id != null) {
            viewModelScope.launch { repository.watchDownloadedAnswers(id) }
        }
    }

    override fun onCleared() {
        // Stops change events from reaching a cleared view model.
        liveQuery?.stop()
        liveQuery = null
        super.onCleared()
    }
}
