/*
 * Handles the outcomes of ShowMoreAskPresenter's explore-group requests as an RxJava Consumer, and
 * caseInteger picks the outcome a given instance handles. Case 1 takes a GroupResponseVO and
 * stores it on the presenter's answerDomain. Cases 0, 2 and any other value take a Throwable and
 * log it. Every case first resets the query display and turns loading off, so the view does not
 * stay in its loading state whatever the result.
 */
package ai.cuddle.presenter

import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.explore.GroupResponseVO
import io.reactivex.functions.Consumer

class ExploreGroupConsumer2 : Consumer<Any?> {

    val query: Query
    val presenter: ShowMoreAskPresenter
    val caseInteger: Int

    constructor(presenter: ShowMoreAskPresenter, query: Query, caseInteger: Int) {
        this.query = query
        this.presenter = presenter
        this.caseInteger = caseInteger
    }

    @Throws(Exception::class)
    override fun accept(t: Any?) {
        when (caseInteger) {
            0 -> {
                // Casts t to Throwable, so an instance built with this case must be subscribed as
                // an error handler; any other value throws ClassCastException.
                val throwable = t as Throwable
                presenter.view.showQuery(false, query, false)
                presenter.view.setLoading(false)
                LoggerUtility.logWarning(presenter.tag, "Exception in checking is explore group " + (throwable.localizedMessage))
            }

            1 -> {
                val groupResponseVO = t as GroupResponseVO
                presenter.view.showQuery(false, query, false)
                presenter.view.setLoading(false)
                // Only apply the group if it still belongs to the insight currently shown
                if (presenter.answerDomain?.query != null && presenter.answerDomain?.query?.insightID?.equals(query.insightID!!, true)!!) {
                    presenter.answerDomain?.groupResponseVO = groupResponseVO
                    presenter.view.showGroupDetails(presenter.answerDomain?.groupResponseVO)
                }
            }

            2 -> {
                val throwable = t as Throwable
                // Unlike the other error cases, this fetch-error case passes true for both flags
                // of showQuery.
                presenter.view.showQuery(true, query, true)
                presenter.view.setLoading(false)
                LoggerUtility.logWarning(presenter.tag, "Exception in fetching explore group " + (throwable.localizedMessage))
            }

            else -> {
                val throwable = t as Throwable
                presenter.view.showQuery(false, query, false)
                presenter.view.setLoading(false)
                LoggerUtility.logWarning(presenter.tag, "Exception in checking is explore group " + (throwable.localizedMessage))
            }
        }
    }
}
