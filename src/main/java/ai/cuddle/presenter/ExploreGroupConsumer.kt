/*
 * Routes results of explore-group and pill-list calls into an AskPresenter's view, with behavior
 * chosen by the type fixed at construction. Type 0 takes a group response, 1 an error, 2 and 3 a
 * string flag, and any other value RecommendedPills; each branch casts obj to that type, so a
 * mismatched payload throws ClassCastException.
 */
package ai.cuddle.presenter

import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.models.AnswerDomain
import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.explore.GroupResponseVO
import ai.cuddle.models.answer.pills.RecommendedPills
import io.reactivex.functions.Consumer

/**
 * Consumer implementation for explore group and pill list calls
 */
class ExploreGroupConsumer(private val presenter: AskPresenter, private val answerDomain: AnswerDomain, val type: Int) : Consumer<Any> {

    override fun accept(obj: Any) {
        when (type) {
            0 -> {
                presenter.view.isRefreshing = false
                presenter.view.showDomain(false, answerDomain, false)
                presenter.view.hideResults()

                // The group is stored and shown only when this domain's query insightID matches
                // the presenter's current one, ignoring case. A stale response still stops
                // refreshing and hides results.
                if (answerDomain.query != null && answerDomain.query!!.insightID.equals(presenter.answerDomain?.query?.insightID, ignoreCase = true)) {
                    answerDomain.groupResponseVO = obj as GroupResponseVO?
                    presenter.groupResponse = obj
                    presenter.view.showGroupDetails(presenter.groupResponse!!, false, null, false, false)
                }
            }
            1 -> {
                presenter.view.isRefreshing = false
                presenter.view.showDomain(true, answerDomain, true)
                LoggerUtility.logWarning(presenter.tag, "Exception in fetching explore group ${(obj as Throwable).localizedMessage}")
            }
            2 -> {
                // The string "true" in any letter case shows the domain in its loading state; any
                // other string stops refreshing.
                if ((obj as String).equals(true.toString(), ignoreCase = true))
                    presenter.view.showDomain(true, answerDomain, false)
                else {
                    presenter.view.isRefreshing = false
                    presenter.view.showDomain(false, answerDomain, false)
                }
            }
            3 -> {
                if ((obj as String).equals(true.toString(), ignoreCase = true))
                    presenter.view.showDomain(true, answerDomain, false)
                else {
                    presenter.view.isRefreshing = false
                    presenter.view.showDomain(false, answerDomain, false)
                }
            }
            else -> {
                obj as RecommendedPills
                // The LinkedHashMap keeps suggested pills ahead of others. A later pill with a
                // repeated label replaces the value but keeps the first position, and a null label
                // throws NullPointerException.
                val pills = kotlin.collections.LinkedHashMap<String, Query>()
                obj.suggested?.forEach { pills[it.label!!] = it }
                obj.others?.forEach { pills[it.label!!] = it }
                answerDomain.moreMapOfPills = pills
                presenter.view.showNoResults()
            }
        }
    }
}
