/*
 * Manages the local Couchbase store behind the splash screen: logging in opens and syncs it
 * against the selected sync gateway, logging out deletes it, and the session state switches
 * notifications. Each operation runs on the IO dispatcher in a fresh scope that is not tied to the
 * view model, so it keeps running after the view model is cleared. initCouchbase stores its job in
 * initJob, and whenOpen waits on that job before running its callback.
 */
package ai.cuddle.data.viewmodels

import ai.cuddle.AskApplication
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.data.Result
import ai.cuddle.data.source.CuddleRepository
import ai.cuddle.models.user.info.UserProjects
import ai.cuddle.utils.EnvironmentPropertyUtil
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.couchbase.lite.LiveQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SplashViewModel : ViewModel() {
    val tag = "MainViewModel"
    var liveQuery: LiveQuery? = null
    val userProjects: MutableLiveData<UserProjects> = MutableLiveData()
    val repository: CuddleRepository = (AskApplication.repository)
    private var initJob: Job? = null

    fun deleteCouchbaseDb(context: Context, isRedirection: Boolean) {
        // Stops the live query first so it no longer watches the database that is being deleted.
        liveQuery?.stop()
        CoroutineScope(Dispatchers.IO).launch {
            val result = repository.deleteCouchbaseDb()
            // Only a Success carrying true counts, and a Success carrying false logs the same
            // warning as an error.
            if (result is Result.Success && result.data) {
                LoggerUtility.logInfo(tag, "Couchbase db deleted successfully")
                if (isRedirection) {
                    initCouchbase(context, false)
                }
            } else {
                LoggerUtility.logWarning(tag, "Error in deleting couchbase db")
            }
        }
    }

    /** Signed in: sync the user's data; signed out: delete the local copy. */
    fun updateLoginState(context: Context, loggedIn: Boolean) {
        if (loggedIn) initCouchbase(context, false) else deleteCouchbaseDb(context, false)
    }

    /** The session's notifications follow whether the session is active. */
    fun updateSessionState(context: Context, active: Boolean) {
        CoroutineScope(Dispatchers.IO).launch { repository.setNotificationsEnabled(active) }
    }

    fun initCouchbase(context: Context, refresh: Boolean) {
        // Each call replaces initJob, so whenOpen waits only on the latest initialization.
        initJob = CoroutineScope(Dispatchers.IO).launch {
            // With no sync gateway selected, the repository is not initialized and no cache is
            // cleared, but notifications are still enabled.
            EnvironmentPropertyUtil.getInstance(context).getSelectedSyncGateway()?.let {
                repository.initCouchbase(it)
                if (refresh)
                    repository.clearCache()
            }
            // Todo - check why is this required
            repository.setNotificationsEnabled(true)
        }
    }

    /** Runs [then] on the main thread once the databases that [initCouchbase] opens are open. */
    fun whenOpen(then: Runnable) {
        // If initCouchbase has not been called yet, initJob is null and the callback runs at once.
        viewModelScope.launch { initJob?.join(); then.run() }
    }

}
