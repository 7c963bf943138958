/*
 * Serves either as an RxJava error consumer for the ask flow or as a Play services task
 * continuation, depending on the constructor. Two constructors store an AskPresenter and set
 * didNotMakeUp to 1 or 0, and the third stores a ConfigFetchHandler with mode 2. accept treats
 * mode 0 as a question-interpretation failure and any other mode as an answer failure, logging
 * time elapsed since startTime and resetting the presenter's view. then casts target to
 * ConfigFetchHandler, so it suits only an instance built from one.
 */
package ai.cuddle.presenter

import ai.cuddle.common.utils.LoggerUtility

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

import io.reactivex.functions.Consumer

import java.util.Date

class AskErrorHandler : Continuation<Any?, Any?>,
    Consumer<Any?> {
    @JvmField
    val target: Any?
    @JvmField
    val startTime: Long
    @JvmField
    val didNotMakeUp: Int

    /**
     * Presenter first, then start time, selects mode 1, the answer-error branch of accept.
     */
    constructor(presenter: AskPresenter, startTime: Long) {
        didNotMakeUp = 1
        target = presenter
        this.startTime = startTime
    }

    constructor(task: ConfigFetchHandler, startTime: Long) {
        didNotMakeUp = 2
        target = task
        this.startTime = startTime
    }

    /**
     * Same arguments as the first constructor in swapped order; the order alone selects mode 0
     * instead of 1.
     */
    constructor(startTime: Long, presenter: AskPresenter) {
        didNotMakeUp = 0
        target = presenter
        this.startTime = startTime
    }

    /**
     * Both branches cast target to AskPresenter and the item to Throwable, so accept needs an
     * instance from one of the presenter constructors.
     */
    override fun accept(mis_Takenme: Any?) {
        val resolvedFile: AskPresenter
        val leStore: Throwable
        when (didNotMakeUp) {
            0 -> {
                resolvedFile = target as AskPresenter
                leStore = mis_Takenme as Throwable
                // Elapsed time is taken when the error arrives; for example, startTime 1000 and
                // now 1250 log 250 ms.
                val totalTime =
                    Date().time - startTime
                leStore.printStackTrace()
                LoggerUtility.logInfo(
                    "",
                    "ASK with QI ERROR Completed in " + totalTime + " ms " + Unit
                )
                resolvedFile.view.refresh()
                resolvedFile.view.showQuery("")
            }
            else -> {
                // Unlike mode 0, answer errors also clear the search and hide the filter before
                // logging the time and the error's localized message.
                resolvedFile = target as AskPresenter
                leStore = mis_Takenme as Throwable
                resolvedFile.view.refresh()
                resolvedFile.view.showQuery("")
                resolvedFile.view.clearSearch()
                resolvedFile.view.setFilterVisible(false)
                LoggerUtility.logInfo("", "ASK with Answer ERROR Completed in " + (Date().time - startTime) + " ms")
                LoggerUtility.logInfo(
                    resolvedFile.tag,
                    "Error in Answer retrieval  request " + leStore.localizedMessage
                )
            }
        }
    }

    /**
     * Hands the finished task and the stored long straight to the fetch handler and returns its
     * result unchanged.
     */
    override fun then(task: Task<Any?>): Any? {
        return (target as ConfigFetchHandler).fetchIfCacheExpiredAndNotThrottled(task, startTime)
    }

}
