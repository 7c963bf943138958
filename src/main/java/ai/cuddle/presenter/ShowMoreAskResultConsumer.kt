/*
 * Serves ShowMoreAskPresenter by implementing both the RxJava and the annimon stream Consumer, so
 * one instance fits either API. Case 0 stamps the user ID on a Query, cases 1 and 4 pass an Answer
 * to presenter.handleAnswer, and cases 2, 3 and 5 reset the view. Cases 6 and 7 log feedback
 * results. Case 8 maps a follow check onto the follow dialog and answerDomain.followPermission,
 * and any other value logs t as a Throwable.
 */
package ai.cuddle.presenter

import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.models.answer.Answer
import ai.cuddle.models.answer.Query
import ai.cuddle.models.follow.CanFollowResponse
import ai.cuddle.models.follow.FollowPermission
import ai.cuddle.utils.Utility
import io.reactivex.functions.Consumer

// One class serves several presenter callbacks; caseInteger selects which one this instance is.
class ShowMoreAskResultConsumer : Consumer<Any?>, com.annimon.stream.function.Consumer<Any?> {
    val caseInteger: Int
    val presenter: ShowMoreAskPresenter

    constructor(presenter: ShowMoreAskPresenter, caseInteger: Int) {
        this.presenter = presenter
        this.caseInteger = caseInteger
    }

    override fun accept(t: Any?) {
        when (caseInteger) {
            0 -> {
                val query = t as Query
                // Mutates the given Query in place and returns nothing, so the caller keeps using
                // the same object with the user ID taken from the presenter's context.
                query.userID = Utility.getUserId(presenter.context)
            }

            1 -> {
                val answer = t as Answer
                presenter.handleAnswer(answer)
            }

            2 -> {
                presenter.view.clearSelection()
                presenter.view.showTitle("")
            }

            3 -> {
                // t is not read here; the title is cleared only when answerDomain carries a
                // curatedAnalysis.
                presenter.view.dismiss()
                LoggerUtility.logInfo(presenter.tag, "Exception in fetching latest period question group")
                if (presenter.answerDomain?.curatedAnalysis != null) {
                    presenter.view.showTitle("")
                }
            }

            4 -> {
                // Same body as case 1.
                val answer = t as Answer
                presenter.handleAnswer(answer)
            }

            5 -> {
                presenter.view.clearSelection()
                presenter.view.showTitle("")
            }

            6 -> {
                LoggerUtility.logInfo(presenter.tag, "Feedback sent successfully")
            }

            7 -> {
                val throwable = t as Throwable
                LoggerUtility.logWarning(presenter.tag, "Exception in sending explore feedback " + (throwable.localizedMessage))
            }

            8 -> {
                // A null response, or a status other than the three handled below, leaves the view
                // and answerDomain unchanged.
                val response = t as CanFollowResponse?
                if (response != null) {
                    when (response.status) {
                        "DENY_FOLLOW" -> {
                            // An error containing EXCEEDS_FOLLOW_COUNT selects
                            // DENY_FOLLOW_MAX_COUNT; any other DENY_FOLLOW, including one with a
                            // null error, gets plain DENY_FOLLOW.
                            if (response.error?.contains("EXCEEDS_FOLLOW_COUNT") == true) {
                                // Each branch shows the dialog before recording the permission on
                                // answerDomain; query!! throws if answerDomain or its query is
                                // null.
                                presenter.view.showFollowDialog(FollowPermission.DENY_FOLLOW_MAX_COUNT, presenter.answerDomain?.query!!, response.maxNumberOfFollowsAllowed, null)
                                presenter.answerDomain?.followPermission = FollowPermission.DENY_FOLLOW_MAX_COUNT
                            } else {
                                presenter.view.showFollowDialog(FollowPermission.DENY_FOLLOW, presenter.answerDomain?.query!!, response.maxNumberOfFollowsAllowed, null)
                                presenter.answerDomain?.followPermission = FollowPermission.DENY_FOLLOW
                            }
                        }

                        "ALLOW_FOLLOW" -> {
                            presenter.view.showFollowDialog(FollowPermission.ALLOW_FOLLOW, presenter.answerDomain?.query!!, response.maxNumberOfFollowsAllowed, null)
                            presenter.answerDomain?.followPermission = FollowPermission.ALLOW_FOLLOW
                        }

                        "FOLLOWING" -> {
                            // Only this branch passes a follow ID, which must be non-null, and it
                            // also stores that ID on answerDomain for later use.
                            presenter.view.showFollowDialog(FollowPermission.FOLLOWING_ALREADY, presenter.answerDomain?.query!!, response.maxNumberOfFollowsAllowed, response.follow?.followId!!)
                            presenter.answerDomain?.followPermission = FollowPermission.FOLLOWING_ALREADY
                            presenter.answerDomain?.followId = response.follow?.followId
                        }
                    }
                }
            }

            else -> {
                // Default case, reached by 9 and any larger or negative value.
                val throwable = t as Throwable
                LoggerUtility.logWarning(presenter.tag, "Exception in checking followable " + (throwable.localizedMessage))
            }
        }
    }

}
