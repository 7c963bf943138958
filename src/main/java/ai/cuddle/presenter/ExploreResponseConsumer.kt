/*
 * Dispatches results of explore-related Rx calls by the constructor's type, reading the untyped
 * value as a Throwable, a Retrofit Response or SuggestedQuestions depending on the branch. Type 2
 * turns the latest-period explore response into group details, type 3 resets the query after that
 * call fails, type 4 shows suggested questions, and the other types log, with 5 and 6 also ending
 * the refresh indicator. Results are cached on the presenter's groupResponse, hasExploreGroup and
 * suggestedQuestions fields.
 */
package ai.cuddle.presenter

import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.models.SuggestedQuestions
import ai.cuddle.models.answer.explore.GroupResponseVO
import io.reactivex.functions.Consumer
import retrofit2.Response

/**
 * Consumer implementation for Explore related calls
 */
class ExploreResponseConsumer(private val presenter: AskPresenter, private val type: Int) : Consumer<Any> {

    override fun accept(obj: Any) {
        when (type) {
            0 -> {
                LoggerUtility.logInfo(presenter.tag, "Feedback sent successfully")
            }
            1 -> {
                LoggerUtility.logWarning(presenter.tag, "Exception in sending explore feedback ${(obj as Throwable).localizedMessage}")
            }
            2 -> {
                LoggerUtility.logInfo(presenter.tag, "Latest period explore on question -> status code ${(obj as Response<*>).code()}")
                // A 200 status stores and shows the group, a 204 reuses whatever group the
                // presenter already holds, and any other code refreshes the view and clears the
                // query.
                when (obj.code()) {
                    200 -> {
                        // A 200 with an empty body leaves groupResponse null, so the let block is
                        // skipped and the elvis branch clears the query, while hasExploreGroup is
                        // still set to true.
                        presenter.groupResponse = obj.body() as GroupResponseVO?
                        presenter.hasExploreGroup = true
                        presenter.groupResponse?.let {
                            val measureName = presenter.buildGroupTitle(it)
                            // Whether a TOP_MEASURE group exists sets the fourth showGroupDetails
                            // flag; without one, the view also refreshes and shows its error
                            // state.
                            val group = presenter.groupResponse?.groups?.find { group -> group.groupDetail?.type == "TOP_MEASURE" }
                            if (group == null) {
                                presenter.view.showGroupDetails(presenter.groupResponse!!, true, measureName, false, false)
                                presenter.view.refresh()
                                presenter.view.showError()
                            } else {
                                presenter.view.showGroupDetails(presenter.groupResponse!!, true, measureName, true, false)
                            }
                        } ?: presenter.view.showQuery("")
                    }
                    204 -> {
                        presenter.view.refresh()
                        // This relies on a group response stored by an earlier call, because this
                        // branch does not set the field.
                        presenter.view.showGroupDetails(presenter.groupResponse!!, false, null, false, false)
                    }
                    else -> {
                        presenter.view.refresh()
                        presenter.view.showQuery("")
                    }
                }
            }
            3 -> {
                presenter.view.refresh()
                LoggerUtility.logInfo(presenter.tag, "Exception in fetching latest period question group")
                presenter.view.showQuery("")
            }
            4 -> {
                presenter.suggestedQuestions = obj as SuggestedQuestions?
                if (presenter.suggestedQuestions?.suggestedQuestions?.isNotEmpty() == true) {
                    presenter.view.showSuggestedQuestions(presenter.suggestedQuestions!!)
                }
            }
            5 -> {
                presenter.view.isRefreshing = false
                LoggerUtility.logWarning(presenter.tag, "Exception in checking is explore group ${(obj as Throwable).localizedMessage}")
            }
            // Same handling as type 5.
            6 -> {
                presenter.view.isRefreshing = false
                LoggerUtility.logWarning(presenter.tag, "Exception in checking is explore group ${(obj as Throwable).localizedMessage}")
            }
            else -> {
                LoggerUtility.logWarning(presenter.tag, "Exception in checking followable ${(obj as Throwable).localizedMessage}")
            }
        }
    }
}
