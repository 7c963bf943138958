package ai.cuddle.service

import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.models.user.info.UserConfig
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

/**
 * Watches the user's configuration after a delete-board command: once the board is gone the
 * service stops and the deletion is broadcast to the main screen.
 */
class ServiceResultConsumer(private val service: DeleteTrackboardService, private val kind: Int) : Consumer<UserConfig> {
    override fun accept(userConfig: UserConfig) {
        val name = service.trackboardName ?: return
        if (!service.serviceStarted || userConfig.trackboards?.any { it.name.equals(name, true) } == true) {
            return
        }
        EventBus.getDefault().unregister(service)
        service.serviceStarted = false
        service.requestSubscription?.dispose()
        val intent = Intent("TRACKBOARD_DELETED_BROADCAST")
        intent.putExtra("TRACKBOARD_NAME", name)
        LocalBroadcastManager.getInstance(service).sendBroadcast(intent)
        LoggerUtility.logInfo(service.logTag, "Trackboard $name deleted, service stopped")
        service.stopSelf()
    }
}
