/*
 * Runs as a started service that registers on the EventBus in onStartCommand and receives the
 * sticky TrackEvent on a background thread. If the event has a board name and a set of insights
 * but no single answer, it goes to bulkAdd, which calls the repository in an IO coroutine,
 * broadcasts the response locally and stops the service. Any other event sends one track command
 * per insight ID through TrackCommandSender, then watches the user configuration subject with
 * AddToTrackCallback. A failed command reaches onError, which stops the service. The fields keep
 * the request's board and first insight; the download-queueing closure reads model.id and
 * trackboardId.
 */
package ai.cuddle.service

import ai.cuddle.AskApplication
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.data.Result
import ai.cuddle.event.wrapper.TrackEvent
import ai.cuddle.models.tracks.BulkAddToTrackRequest
import ai.cuddle.models.tracks.TrackedInsightMetadata
import ai.cuddle.models.tracks.command.Data
import ai.cuddle.models.vo.BaseModel
import ai.cuddle.models.vo.TracksModel
import ai.cuddle.utils.Utility
import ai.cuddle.viewmodel.AbstractViewModel
import ai.cuddle.viewmodel.IViewModelCallbacks
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Adds answers to a trackboard: takes the sticky [TrackEvent], sends the command for the answer
 * and watches the user's configuration until the board holds it ([AddToTrackCallback]); a bulk
 * selection goes to the bulk-add API and its result is broadcast.
 */
class AddToTrackService : Service(), IViewModelCallbacks {
    val logTag: String = javaClass.simpleName
    var trackboardName: String? = null
    var trackboardId: String? = null
    var model: TracksModel? = null
    var source: String? = null
    /**
     * True when the event carries no board ID.
     */
    var isNew = false
    /**
     * Set while a command or bulk add runs; bulkAdd's coroutine and onError clear it.
     */
    var isProcessing = false
    var disposable: Disposable? = null

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Only the source extra is read here, because the work arrives later as the sticky event. The
     * isRegistered check keeps repeated start commands from registering twice, which EventBus
     * rejects.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        source = intent?.getStringExtra("SOURCE")
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        LoggerUtility.logInfo(logTag, "AddToTrack Service started")
        return super.onStartCommand(intent, flags, startId)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    fun addToTrack(event: TrackEvent) {
        // The sticky event is removed first, so a later registration does not deliver the same add
        // again.
        EventBus.getDefault().removeStickyEvent(event)
        val insightSet = event.insightSet
        // Bulk path: no single answer, a non-empty insight set and a board name; example: three
        // selected insights for board "Sales" go to bulkAdd as one request.
        if (event.answerDomain == null && !insightSet.isNullOrEmpty() && event.trackboardName != null) {
            bulkAdd(insightSet.toList(), event.trackboardName, event.trackboardId)
            return
        }
        // A single answer's insight ID is used alone; otherwise each insight in the set that has
        // an ID is used; example: IDs [a, null, b] give [a, b].
        val insightIds = event.answerDomain?.response?.insightID?.let { listOf(it) }
            ?: event.insightSet?.mapNotNull { it.insightId } ?: emptyList()
        // Without IDs or a board name the event is dropped and no command is sent.
        if (insightIds.isEmpty() || event.trackboardName == null) {
            return
        }
        trackboardName = event.trackboardName
        trackboardId = event.trackboardId
        isNew = trackboardId == null
        isProcessing = true
        // model holds only the first insight ID, which the download-queueing closure reads.
        model = TracksModel().also { it.id = insightIds.first() }
        for (insightId in insightIds) {
            TrackCommandSender.send(this, "track", Data(insightID = insightId, trackboard = trackboardName), this)
        }
        // Any earlier configuration watch is disposed, so only one AddToTrackCallback is
        // subscribed.
        disposable?.dispose()
        disposable = AskApplication.userConfigSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(AddToTrackCallback(this, 0))
    }

    /** Adds a selection of answers at once and broadcasts the server's result to the main screen. */
    private fun bulkAdd(insights: List<TrackedInsightMetadata>, name: String, boardId: String?) {
        // After the repository call, the coroutine clears isProcessing, unregisters and stops the
        // service, on success and on failure alike.
        isProcessing = true
        val request = BulkAddToTrackRequest(Utility.getUserID(this), name, insights)
        CoroutineScope(Dispatchers.IO).launch {
            val result = AskApplication.repository.bulkAddToTrackboard(request, boardId)
            if (result is Result.Success) {
                val response = result.data
                // A missing name or ID in the reply is filled from the request, so the broadcast
                // carries the board name and the ID that was sent.
                response.trackboardName = response.trackboardName ?: name
                response.trackboardId = response.trackboardId ?: boardId
                val intent = Intent("BULK_ADD_TO_TRACK_BROADCAST")
                intent.putExtra("BULK_ADD_TO_TRACK_RESPONSE", response)
                intent.putExtra("SOURCE", source)
                LocalBroadcastManager.getInstance(this@AddToTrackService).sendBroadcast(intent)
            } else {
                LoggerUtility.logInfo(logTag, "Bulk add to track failed")
            }
            isProcessing = false
            EventBus.getDefault().unregister(this@AddToTrackService)
            stopSelf()
        }
    }

    /**
     * Any command failure ends the whole add: the configuration watch is disposed, and the service
     * unregisters and stops.
     */
    override fun onError(error: BaseModel?, viewModel: AbstractViewModel<*>?) {
        LoggerUtility.logInfo(logTag, "COMMAND -> Add to track failed")
        isProcessing = false
        disposable?.dispose()
        EventBus.getDefault().unregister(this)
        stopSelf()
    }

    override fun onNext(next: BaseModel?, viewModel: AbstractViewModel<*>?) {
    }

    override fun onCompleted(completed: BaseModel?, viewModel: AbstractViewModel<*>?) {
    }

    /**
     * Unregisters only if still registered, since bulkAdd or onError may already have done so.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
