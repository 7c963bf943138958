/*
 * Runs as a started service. onStartCommand reads the source and whether to broadcast, then
 * registers on the EventBus so the sticky UntrackEvent arrives on a background thread.
 * removeFromTrack sends an untrack command through TrackCommandSender and subscribes checkRemoved
 * to the user configuration subject. Each configuration update is checked until the named board no
 * longer lists the insight; finish then disposes the watch, unregisters and stops. A failed
 * command reaches onError and finishes the same way, without a broadcast.
 */
package ai.cuddle.service

import ai.cuddle.AskApplication
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.event.wrapper.UntrackEvent
import ai.cuddle.models.tracks.command.Data
import ai.cuddle.models.user.info.UserConfig
import ai.cuddle.models.vo.BaseModel
import ai.cuddle.viewmodel.AbstractViewModel
import ai.cuddle.viewmodel.IViewModelCallbacks
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Removes an answer from a trackboard: takes the sticky [UntrackEvent], sends the command and,
 * once the user's configuration no longer shows the answer on the board, stops and (when asked)
 * broadcasts the removal.
 */
class RemoveFromTrackService : Service(), IViewModelCallbacks {
    val logTag: String = javaClass.simpleName
    private var source: String? = null
    private var showBroadcast = false
    private var insightId: String? = null
    private var trackboardName: String? = null
    private var disposable: Disposable? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        source = intent?.getStringExtra("SOURCE")
        showBroadcast = intent?.getBooleanExtra("IS_SHOW_REMOVE_FROM_TRACKBOARD_BROADCAST", false) ?: false
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        LoggerUtility.logInfo(logTag, "RemoveFromTrack Service started")
        return super.onStartCommand(intent, flags, startId)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    fun removeFromTrack(event: UntrackEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        // The event's own insight ID wins over the answer's; with neither, or with no board name,
        // nothing is sent.
        insightId = event.insightId ?: event.answerDomain?.response?.insightID ?: return
        trackboardName = event.trackboardName ?: return
        TrackCommandSender.send(this, "untrack", Data(insightID = insightId, trackboard = trackboardName), this)
        // A watch from an earlier event is replaced, so only one checkRemoved runs per update.
        disposable?.dispose()
        disposable = AskApplication.userConfigSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { checkRemoved(it) }
    }

    private fun checkRemoved(userConfig: UserConfig) {
        val name = trackboardName ?: return
        // The board is matched by case-insensitive name or by exact ID, so either form in
        // trackboardName finds it.
        val board = userConfig.trackboards?.firstOrNull { it.name.equals(name, true) || it.id == name }
        // While the board still lists the insight, the check waits for the next configuration.
        // Example: board "Sales" still holding "abc" returns here; a board that is not found
        // counts as removed.
        if (board?.insights?.any { it.insightID.equals(insightId, true) } == true) {
            return
        }
        // The broadcast is sent only when the start intent asked for it.
        if (showBroadcast) {
            val intent = Intent("REMOVE_FROM_TRACK_BROADCAST_ACTION")
            intent.putExtra("INSIGHT_ID", insightId)
            intent.putExtra("TRACKBOARD_NAME", name)
            intent.putExtra("SOURCE", source)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
        finish()
    }

    private fun finish() {
        disposable?.dispose()
        // Clearing the name makes any later checkRemoved call return at once.
        trackboardName = null
        EventBus.getDefault().unregister(this)
        stopSelf()
    }

    override fun onError(error: BaseModel?, viewModel: AbstractViewModel<*>?) {
        LoggerUtility.logInfo(logTag, "COMMAND -> Remove from track failed")
        finish()
    }

    override fun onNext(next: BaseModel?, viewModel: AbstractViewModel<*>?) {
    }

    override fun onCompleted(completed: BaseModel?, viewModel: AbstractViewModel<*>?) {
    }

    /**
     * Unregisters only if still registered, since finish may already have done so.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
