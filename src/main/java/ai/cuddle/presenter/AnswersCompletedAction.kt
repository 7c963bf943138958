/*
 * Runs once the ASK answer stream completes: it logs the elapsed time, refreshes the view, counts
 * the view's answer domains with three FunctionalCallbacks predicates, and clears the query and
 * search when every answer has no content or every answer has an error.
 */
package ai.cuddle.presenter

import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.fragments.FunctionalCallbacks
import com.annimon.stream.Stream
import io.reactivex.functions.Action
import java.util.Date

/**
 * Completion callback for the ASK call
 */
class AnswersCompletedAction(private val startTime: Long, private val presenter: AskPresenter) : Action {

    override fun run() {
        // Elapsed time is wall-clock milliseconds since the startTime given to the constructor.
        LoggerUtility.logInfo("", "ASK All Answers Completed in " + (Date().time - startTime) + " ms")
        presenter.view.refresh()
        LoggerUtility.logInfo(presenter.tag, "Observable completed")

        // Each count makes its own pass over the same answerDomains list.
        val success = Stream.of(presenter.view.answerDomains).filter(FunctionalCallbacks.ANSWER_MISSING_RESPONSE::test).count()
        val errors = Stream.of(presenter.view.answerDomains).filter(FunctionalCallbacks.ANSWER_HAS_ERROR::test).count()
        val noContent = Stream.of(presenter.view.answerDomains).filter(FunctionalCallbacks.ANSWER_NO_CONTENT::test).count()
        LoggerUtility.logInfo(presenter.tag, "AnswerModel Success count $success list of answers ${presenter.view.answerDomains.size}")

        // This branch also needs more than one answer, so 3 of 3 no-content answers clear the
        // query but 1 of 1 does not.
        if (noContent.toInt() == presenter.view.answerDomains.size && presenter.view.answerDomains.size > 1 && noContent.toInt() == presenter.view.answerDomains.size) {
            presenter.view.dismissDialog()
            presenter.view.showQuery("")
            presenter.view.clearSearch()
        }

        // This runs only when every answer failed; the first answer's display message becomes the
        // query text, or an empty string if it has none.
        if (errors != 0L && errors == presenter.view.answerDomains.size.toLong())    {
            presenter.view.showQuery(presenter.view.answerDomains[0].error.displayMessage ?: "")
            presenter.view.clearSearch()
        }
        // This runs on every path, after both branches above.
        presenter.view.dismissDialog()
    }
}
