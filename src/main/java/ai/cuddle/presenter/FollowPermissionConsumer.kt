/*
 * Turns the can-follow response for one answer domain into fields on that domain: type 0 copies
 * the allowed follow count and maps the status string to a FollowPermission, and any other type
 * resets the domain's pill map to an empty ordered map.
 */
package ai.cuddle.presenter

import ai.cuddle.models.AnswerDomain
import ai.cuddle.models.follow.CanFollowResponse
import ai.cuddle.models.follow.FollowPermission
import io.reactivex.functions.Consumer
import java.util.LinkedHashMap

class FollowPermissionConsumer(private val answerDomain: AnswerDomain, private val type: Int) : Consumer<Any> {
    override fun accept(obj: Any) {
        when (type) {
            0 -> {
                val response = obj as CanFollowResponse
                answerDomain.maxNoOfFollowAllowed = response.maxNumberOfFollowsAllowed
                // A null status or one not listed below leaves followPermission unchanged,
                // although the max follow count has already been copied.
                obj.status?.let {
                    when (it) {
                        "ALLOW_FOLLOW" -> answerDomain.followPermission = FollowPermission.ALLOW_FOLLOW
                        "DENY_FOLLOW" -> {
                            // When the error text mentions EXCEEDS_FOLLOW_COUNT, the result is the
                            // max-count denial; a null error falls through to a plain denial.
                            if (response.error?.contains("EXCEEDS_FOLLOW_COUNT") == true) {
                                answerDomain.followPermission = FollowPermission.DENY_FOLLOW_MAX_COUNT
                            } else {
                                answerDomain.followPermission = FollowPermission.DENY_FOLLOW
                            }
                        }
                        "FOLLOWING" -> {
                            answerDomain.followPermission = FollowPermission.FOLLOWING_ALREADY
                            // The follow id is stored only for FOLLOWING, taken from the
                            // response's follow object when one is present.
                            answerDomain.followId = obj.follow?.followId
                        }
                    }
                }
            }
            else -> {
                answerDomain.moreMapOfPills = LinkedHashMap()
            }
        }
    }
}
