package ai.cuddle.presenter

import ai.cuddle.common.utils.LoggerUtility
import io.reactivex.functions.Action
import java.util.Date

/** Completion of the chained answer requests of an asked question: logs how long the question took. */
class AskCompleteAction(private val startTime: Long, private val presenter: AskPresenter) : Action {
    override fun run() {
        LoggerUtility.logInfo(presenter.tag, "ASK with Answer Completed in " + (Date().time - startTime) + " ms")
    }
}
