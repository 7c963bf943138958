/*
 * Keeps pending downloads moving whether or not anything observes this LiveData. When it gains an
 * active observer, it stops DownloadSchedulerService. It then feeds the repository's pending-count
 * flow, read on the Default dispatcher, into an ObserverDispatcher bound to this instance. When it
 * loses its last observer, it checks the download queue on an IO coroutine. If the queue holds
 * items and the service is not already running, it starts the service with the queue limit.
 */
package ai.cuddle.livedata

import ai.cuddle.AskApplication
import ai.cuddle.ObserverDispatcher
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.data.Result
import ai.cuddle.service.ondemand.DownloadSchedulerService

import android.app.ActivityManager
import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Container class for pending download count provider.
 * Which emits the pending count.
 */
class DownloadSchedulerLiveData(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val queueLimit: Int
) : LiveData<Int>() {

    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    private val tag: String = "DownloadSchedulerLiveData"

    // Activate live data
    override fun onActive() {
        // Runs before observing the count, so the service is stopped as soon as an observer
        // becomes active.
        stopServiceIfRunning()
        LoggerUtility.logInfo(tag, "onActive called")
        // Monitor and get pending count
        AskApplication.repository.observePendingCount().asLiveData(Dispatchers.Default).observe(lifecycleOwner, ObserverDispatcher(this))
    }

    // Deactivate live data
    override fun onInactive() {
        LoggerUtility.logInfo(tag, "onInActive called")
        // Fetches the queue on IO rather than on the main thread that calls onInactive.
        CoroutineScope(Dispatchers.IO).launch {
            val result = AskApplication.repository.getDownloadQueue(queueLimit)

            // Stays false for any non-Success result or an empty queue, so a failed fetch never
            // starts the service.
            var scheduleService = false
            if (result is Result.Success) {
                scheduleService = result.data.isNotEmpty()
            }

            if (scheduleService) {
                scheduleServiceIfNotRunning()
            }
        }
    }

    private fun stopServiceIfRunning() {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for every running service the manager returns; a match is found by
        // fully qualified class name.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (DownloadSchedulerService::class.java.name == service.service.className) {
                LoggerUtility.logInfo(::stopServiceIfRunning.name, "${DownloadSchedulerService::class.simpleName} already running")
                // Stop service as clean up
                context.stopService(Intent(context, DownloadSchedulerService::class.java))
                return
            }
        }
        LoggerUtility.logInfo(::stopServiceIfRunning.name, "${DownloadSchedulerService::class.simpleName} not running")
    }

    private fun scheduleServiceIfNotRunning() {
        val bundle = Bundle()
        // The service receives queueLimit under the "DOWNLOAD_QUEUE_LIMIT" extra.
        bundle.putInt("DOWNLOAD_QUEUE_LIMIT", queueLimit)

        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (DownloadSchedulerService::class.java.name == service.service.className) {
                LoggerUtility.logInfo(::scheduleServiceIfNotRunning.name, "${DownloadSchedulerService::class.simpleName} already running")
                return
            }
        }

        LoggerUtility.logInfo(::scheduleServiceIfNotRunning.name, "${DownloadSchedulerService::class.simpleName} not running")
        val serviceIntent = Intent(context, DownloadSchedulerService::class.java)
        serviceIntent.putExtras(bundle)
        // API level upscale than S part code wrapped in try catch block
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android S on, starting a foreground service from the background throws this
            // exception; it is only logged, so the service is simply not started.
            try {
                AskApplication.context.startForegroundService(serviceIntent)
            } catch (e: ForegroundServiceStartNotAllowedException) {
                LoggerUtility.logInfo(
                    ForegroundServiceStartNotAllowedException::class.simpleName!!,
                    e.message
                )
            }
        } else {
            // Start service on application context
            AskApplication.context.startService(serviceIntent)
        }
    }

    // Emit the pending count observed from the repository
    fun setPendingCount(count: Int?) {
        // LiveData.setValue must run on the main thread; a null count is passed on to observers
        // unchanged.
        value = count
    }
}
