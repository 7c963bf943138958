/*
 * Small extensions used across screens: forced keyboard toggling, dp-to-pixel conversion, a theme
 * gate, a dialog show that skips a saved or destroyed FragmentManager, and cancelling WorkManager
 * jobs by worker class. The cancel path reads WorkManager's own database through reflection and
 * finds the tags of enqueued or running work of that class. It cancels by tag on an IO coroutine,
 * and the function returns before any of this runs.
 */
package ai.cuddle.utils

import ai.cuddle.AskApplication
import ai.cuddle.common.utils.LoggerUtility
import android.app.Activity
import android.content.res.Resources
import android.os.IBinder
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun AppCompatActivity.toggleKeyboard(windowToken: IBinder){
    (getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInputFromWindow(windowToken, InputMethodManager.SHOW_FORCED, 0)
}
/**
 * Uses the system display density and truncates toward zero; at density 2.75, 10 dp gives 27.5,
 * returned as 27.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun WorkManager.cancelAllWorkByWorkerClassName(workerName: String) {
    LoggerUtility.logInfo("WorkManager", "cancelAllWorkByWorkerClassName " +workerName)
    CoroutineScope(Dispatchers.IO).launch {
        val enqueued = WorkInfo.State.ENQUEUED.ordinal
        val running = WorkInfo.State.RUNNING.ordinal

        val workerClassName = workerName
        // The cast fails with ClassCastException for any WorkManager that is not WorkManagerImpl.
        val workManagerImpl = this@cancelAllWorkByWorkerClassName as WorkManagerImpl
        // WorkManagerImpl keeps its WorkDatabase in field "c"
        val workDatabase: WorkDatabase =
            WorkManagerImpl::class.java.getDeclaredField("mWorkDatabase")
                .let { field ->
                    field.isAccessible = true
                    field.get(workManagerImpl)
                } as WorkDatabase

        // States are compared by enum ordinal. The query returns one row per tag, so a job with
        // two tags yields two rows.
        val cursor = workDatabase.query(
            SimpleSQLiteQuery(
                "select id,state,worker_class_name,tag from " +
                        "WorkSpec " +
                        "Inner join WorkTag on id = work_spec_id and (state = $enqueued or state = $running) and " +
                        "worker_class_name = ?",
                arrayOf(workerClassName)
            )
        )

        cursor?.let {
            while (it.moveToNext()) {
                val tag = it.getString(it.getColumnIndex("tag"))
                val id = it.getString(it.getColumnIndex("id"))
                val workerClassNameTemp = it.getString(it.getColumnIndex("worker_class_name"))
                LoggerUtility.logInfo(
                    "WorkManager",
                    "cancelAllWorkByWorkerClassName Tag -> $tag \t $id \t $workerClassNameTemp"
                )
                // Cancelling by tag also cancels any other work that shares the tag, whatever its
                // worker class.
                WorkManager.getInstance(AskApplication.context).cancelAllWorkByTag(tag);
            }
        }
    }
}
fun Fragment.setThemeToApp(
    localThemeCallback: () -> Unit = {}
) {
    LoggerUtility.logInfo(tag, "In Kotlin Extension Function")
    // Without theme tokens the callback is skipped and only a log line is written.
    if(AskApplication.getTokens2() == null){
        LoggerUtility.logInfo(tag, "No theme tokens available")
        return
    }
    localThemeCallback()
}

fun DialogFragment.showDialogSafely(fragmentManager: FragmentManager, tag: String) {
    // show commits a transaction, which throws once state is saved, so in that case the dialog is
    // silently not shown.
    if (!fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
        show(fragmentManager, tag)
    }
}
