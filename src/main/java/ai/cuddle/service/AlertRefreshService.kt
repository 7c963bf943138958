package ai.cuddle.service

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Work scheduled by a nudge push: tells the main screen that new nudges wait, so it shows the banner and reloads them. */
class AlertRefreshService(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        LocalBroadcastManager.getInstance(applicationContext)
            .sendBroadcast(Intent("NEW_DIAGNOSTIC_BROADCAST_ACTION"))
        return Result.success()
    }
}
