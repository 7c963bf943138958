/*
 * A started service that polls the repository every five seconds in a background coroutine. When
 * the unread count is exactly zero, it fetches up to queueLimit queued items and downloads each by
 * insight and trackboard id. The loop stops the service when fetching the queue does not succeed.
 * Each start command replaces the running loop, and onDestroy cancels it.
 */
package ai.cuddle.service.ondemand

import ai.cuddle.AskApplication
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.data.Result
import ai.cuddle.utils.Utility
import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DownloadSchedulerService : Service() {

    private val logTag = "DownloadSchedulerService"
    private var downloadJob: Job? = null
    /**
     * Set from the DOWNLOAD_QUEUE_LIMIT extra; a missing or zero value gives 10.
     */
    private var queueLimit = 10
    override fun onDestroy() {
        super.onDestroy()
        downloadJob?.cancel()
    }
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        intent?.extras?.let {
            queueLimit = it.getInt("DOWNLOAD_QUEUE_LIMIT",10)
            if(queueLimit == 0){
                queueLimit = 10
            }
        }
        LoggerUtility.logInfo(logTag,"service started")
        // Cancelling first keeps repeated start commands from running parallel polling loops.
        downloadJob?.cancel()
        downloadJob = CoroutineScope(Dispatchers.Default).launch {
            while(true) {
                val unreadDocuments = AskApplication.repository.getUnreadCount()
                LoggerUtility.logInfo(
                    logTag,
                    "Result is $unreadDocuments"
                )
                when (unreadDocuments) {
                    is Result.Success -> {
                        // Downloads run only at zero unread; any other count, or a failed count
                        // query, just waits for the next poll.
                        if (unreadDocuments.data == 0) {
                            val unDownloadedDrawers = AskApplication.repository.getDownloadQueue(queueLimit)
                            if(unDownloadedDrawers is Result.Success) {
                                try {
                                    unDownloadedDrawers.data.forEach {
                                        Utility.downloadDocument(it.insightID, it.trackboardID)
                                    }
                                }catch (e:Exception){
                                    e.printStackTrace()
                                }
                            }else{
                                LoggerUtility.logInfo(
                                    logTag,
                                    "service is stopped"
                                )
                                stopSelf()
                                // Leaves the while loop so the coroutine ends along with the
                                // service.
                                break
                            }
                        }
                    }
                    else -> {
                    }
                }
                delay(5000)
            }
        }

        // START_STICKY lets the system restart the service; the intent may then be null, so
        // queueLimit stays 10.
        return START_STICKY
    }

}
