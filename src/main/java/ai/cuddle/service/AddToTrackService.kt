package ai.cuddle.service

import ai.cuddle.AskApplication
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.event.wrapper.TrackEvent
import ai.cuddle.models.tracks.command.Data
import ai.cuddle.models.vo.BaseModel
import ai.cuddle.models.vo.TracksModel
import ai.cuddle.viewmodel.AbstractViewModel
import ai.cuddle.viewmodel.IViewModelCallbacks
import android.app.Service
import android.content.Intent
import android.os.IBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Adds answers to a trackboard: takes the sticky [TrackEvent], sends the command for each answer
 * and watches the user's configuration until the board holds it ([AddToTrackCallback]).
 */
class AddToTrackService : Service(), IViewModelCallbacks {
    val logTag: String = javaClass.simpleName
    var trackboardName: String? = null
    var trackboardId: String? = null
    var model: TracksModel? = null
    var source: String? = null
    var isNew = false
    var isProcessing = false
    var disposable: Disposable? = null

    override fun onBind(intent: Intent?): IBinder? = null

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
        EventBus.getDefault().removeStickyEvent(event)
        val insightIds = event.answerDomain?.response?.insightID?.let { listOf(it) }
            ?: event.insightSet?.mapNotNull { it.insightId } ?: emptyList()
        if (insightIds.isEmpty() || event.trackboardName == null) {
            return
        }
        trackboardName = event.trackboardName
        trackboardId = event.trackboardId
        isNew = trackboardId == null
        isProcessing = true
        model = TracksModel().also { it.id = insightIds.first() }
        for (insightId in insightIds) {
            TrackCommandSender.send(this, "track", Data(insightID = insightId, trackboard = trackboardName), this)
        }
        disposable?.dispose()
        disposable = AskApplication.userConfigSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(AddToTrackCallback(this, 0))
    }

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

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
