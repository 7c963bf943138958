/*
 * Completion action for ASK Rx calls, picked by the constructor's type: type 0 only logs that
 * question interpretation finished, and any other type shows the no-results state.
 */
package ai.cuddle.presenter

import ai.cuddle.common.utils.LoggerUtility
import io.reactivex.functions.Action

/**
 * Completion callback for ASK RX calls
 */
class AskCompletionAction(private val presenter: AskPresenter, private val type: Int) : Action {
    override fun run() {
        when (type) {
            0 -> {
                LoggerUtility.logInfo(presenter.tag, "Question interpretation completed ")
            }
            else -> {
                presenter.view.showNoResults()
            }
        }
    }
}
