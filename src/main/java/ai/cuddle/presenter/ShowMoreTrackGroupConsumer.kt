/*
 * Handles ShowMoreTrackPresenter's explore-group check and fetch results as an RxJava Consumer,
 * and caseInteger chooses the branch. Case 0 applies a fetched GroupResponseVO to answerDomain.
 * Cases 2 and 4 read a string flag, while cases 1, 3 and any other value log a Throwable. Every
 * path updates showQuery, and every path except a "true" flag stops the view's refreshing state.
 */
package ai.cuddle.presenter

import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.explore.GroupResponseVO
import io.reactivex.functions.Consumer

class ShowMoreTrackGroupConsumer : Consumer<Any?> {

    val query: Query
    val presenter: ShowMoreTrackPresenter
    val caseInteger: Int

    constructor(presenter: ShowMoreTrackPresenter, query: Query, caseInteger: Int) {
        this.query = query
        this.presenter = presenter
        this.caseInteger = caseInteger
    }

    @Throws(Exception::class)
    override fun accept(t: Any?) {
        when (caseInteger) {
            0 -> {
                val groupResponseVO = t as GroupResponseVO
                presenter.view.showQuery(false, query, false)
                presenter.view.setRefreshing(false)
                // Only apply the group if it still belongs to the insight currently shown
                if (presenter.answerDomain?.query != null && presenter.answerDomain?.query?.insightID?.equals(query.insightID!!, true)!!) {
                    presenter.answerDomain?.groupResponseVO = groupResponseVO
                    presenter.view.showGroupDetails(presenter.answerDomain?.groupResponseVO)
                }
            }

            1 -> {
                val throwable = t as Throwable
                // This fetch-error case passes true for both showQuery flags, unlike the
                // check-error cases 3 and else.
                presenter.view.showQuery(true, query, true)
                presenter.view.setRefreshing(false)
                LoggerUtility.logWarning(presenter.tag, "Exception in fetching explore group " + (throwable.localizedMessage))
            }

            2 -> {
                val result = t as String
                // Matches "true" in any letter case; on a match refreshing is left as it is, and
                // only the non-match path stops it.
                if (result.equals("true", true)) {
                    presenter.view.showQuery(true, query, false)
                } else {
                    presenter.view.showQuery(false, query, false)
                    presenter.view.setRefreshing(false)
                }
            }

            3 -> {
                val throwable = t as Throwable
                presenter.view.showQuery(false, query, false)
                presenter.view.setRefreshing(false)
                LoggerUtility.logWarning(presenter.tag, "Exception in checking is explore group " + (throwable.localizedMessage))
            }

            4 -> {
                // Same body as case 2; a non-String t throws ClassCastException.
                val result = t as String
                if (result.equals("true", true)) {
                    presenter.view.showQuery(true, query, false)
                } else {
                    presenter.view.showQuery(false, query, false)
                    presenter.view.setRefreshing(false)
                }
            }

            else -> {
                val throwable = t as Throwable
                presenter.view.showQuery(false, query, false)
                presenter.view.setRefreshing(false)
                LoggerUtility.logWarning(presenter.tag, "Exception in checking is explore group " + (throwable.localizedMessage))
            }
        }
    }
}
