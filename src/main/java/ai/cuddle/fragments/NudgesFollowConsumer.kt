/*
 * Applies the results of follow-related requests to a nudge detail screen, with one instance per
 * kind of result chosen by mode. A user-config result refreshes the followed item's label, and a
 * permission check sets the fragment's permission and which follow button shows. Follow and
 * unfollow results set the permission at once, then run a pair of loader animations, and only
 * switch the button and following flag once thirdLoader ends. Every branch reads and writes the
 * fragment's binding, followingQuery and permission directly, so followingQuery must be non-null
 * whenever these branches reach it.
 */
package ai.cuddle.fragments

import ai.cuddle.models.follow.CanFollowResponse
import ai.cuddle.models.follow.FollowPermission
import ai.cuddle.models.follow.FollowResponse
import ai.cuddle.models.user.info.FollowingQuery
import ai.cuddle.models.user.info.Nudge
import ai.cuddle.models.user.info.UserConfig
import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.view.View
import io.reactivex.functions.Consumer

class NudgesFollowConsumer(
    val fragment: NudgesMoreInfoFragment,
    private val mode: Int, // 0 -> User config label refresh, 1 -> UnFollow result, 2 -> Follow permission,
    // other -> Follow result
) : Consumer<Any> {

    override fun accept(o:Any?){
        when(mode) {
            0 -> {
                val userConfig = o as UserConfig?
                val filteredUserConfig =
                    if (userConfig != null && userConfig.nudges?.follow != null) {
                        // The label below comes from the first entry whose followId equals the
                        // query's. With no match, or no follow list, the label and both texts are
                        // left as they were.
                        userConfig.nudges?.follow!!.filter {
                            o -> (fragment.followingQuery!!).followId == o.followId
                        }
                    } else null
                if(filteredUserConfig != null && filteredUserConfig.isNotEmpty()) {
                    fragment.followingQuery!!.label = userConfig?.nudges?.follow?.filter {
                            o -> (fragment.followingQuery!!).followId == o.followId
                    }?.get(0)?.label
                    fragment.binding.secondLabel?.text = fragment.followingQuery!!.label
                    fragment.binding.footerText?.text = fragment.followingQuery!!.label
                }
            }

            1 -> {
                val unFollowResponse = o as FollowResponse?
                fragment.permission = FollowPermission.ALLOW_FOLLOW
                // Permission is already ALLOW_FOLLOW here, while the button swap waits for
                // thirdLoader to end. Second and fourth hide as third and fifth show and play, and
                // the end listener reverses this.
                fragment.binding.secondLoader.visibility = View.GONE
                fragment.binding.fourthLoader.visibility = View.GONE
                fragment.binding.thirdLoader.visibility = View.VISIBLE
                fragment.binding.fifthLoader.visibility = View.VISIBLE
                fragment.binding.thirdLoader.playAnimation()
                fragment.binding.fifthLoader.playAnimation()

                // thirdLoader is not cancelled from its own listener: Lottie tells the listener of each cancel, as an end too
                fragment.binding.thirdLoader.addAnimatorListener(object : Animator.AnimatorListener {

                    override fun onAnimationStart(p0: Animator) {}

                    // On end the unfollow reaches the model and screen: following is set to false,
                    // the follow button is shown, and followId and partner are cleared. The
                    // listener then removes itself so that a later result, which adds a fresh
                    // listener, does not also run this one.
                    override fun onAnimationEnd(p0: Animator) {
                        fragment.binding.thirdLoader.visibility = View.GONE
                        fragment.binding.fifthLoader.visibility = View.GONE
                        fragment.binding.fifthLoader.cancelAnimation()
                        fragment.binding.secondLoader.visibility = View.VISIBLE
                        fragment.binding.fourthLoader.visibility = View.VISIBLE
                        fragment.followingQuery!!.info?.following = false
                        fragment.showFollowButton()
                        fragment.followId = null
                        fragment.partner = false
                        fragment.binding.thirdLoader.removeAnimatorListener(this)
                    }

                    // Only hides third and fifth and stops fifth; restoring second and fourth,
                    // switching the button and removing the listener are left to onAnimationEnd.
                    override fun onAnimationCancel(p0: Animator) {
                        fragment.binding.thirdLoader.visibility =View.GONE
                        fragment.binding.fifthLoader.visibility =View.GONE
                        fragment.binding.fifthLoader.cancelAnimation()
                    }

                    override fun onAnimationRepeat(p0: Animator) {}
                })

            }

            2 -> {
                val canFollowResponse = o as CanFollowResponse?
                when (canFollowResponse?.status) {
                    "FOLLOWING" -> {
                        // Each status maps to one FollowPermission and one button; a null response
                        // or any other status leaves both as they were.
                        fragment.permission = FollowPermission.FOLLOWING_ALREADY
                        fragment.showUnFollowButton()
                    }
                    "ALLOW_FOLLOW" -> {
                        fragment.permission = FollowPermission.ALLOW_FOLLOW
                        fragment.showFollowButton()
                    }
                    "DENY_FOLLOW" -> {
                        // Both denial kinds show the same greyed button and differ only in the
                        // permission stored. For example, an error containing EXCEEDS_FOLLOW_COUNT
                        // gives DENY_FOLLOW_MAX_COUNT, while a null or other error gives
                        // DENY_FOLLOW.
                        if (canFollowResponse.error?.contains("EXCEEDS_FOLLOW_COUNT") == true) {
                            fragment.permission = FollowPermission.DENY_FOLLOW_MAX_COUNT
                            fragment.showGreyedFollowButton()
                        } else {
                            fragment.permission = FollowPermission.DENY_FOLLOW
                            fragment.showGreyedFollowButton()
                        }
                    }
                    else -> { }
                }
            }

            else -> {
                // Mirrors the unfollow branch with the opposite outcome: FOLLOWING_ALREADY is set
                // now, and when thirdLoader ends, following becomes true and the unfollow button
                // shows. Unlike unfollow, it leaves followId and partner as they are.
                val followResponse = o as FollowResponse?
                fragment.permission = FollowPermission.FOLLOWING_ALREADY
                fragment.binding.secondLoader.visibility = View.GONE
                fragment.binding.fourthLoader.visibility = View.GONE
                fragment.binding.thirdLoader.visibility = View.VISIBLE
                fragment.binding.fifthLoader.visibility = View.VISIBLE
                fragment.binding.thirdLoader.playAnimation()
                fragment.binding.fifthLoader.playAnimation()

                // thirdLoader is not cancelled from its own listener: Lottie tells the listener of each cancel, as an end too
                fragment.binding.thirdLoader.addAnimatorListener(object : AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {}

                    override fun onAnimationEnd(p0: Animator) {
                        fragment.binding.thirdLoader.visibility = View.GONE
                        fragment.binding.fifthLoader.visibility = View.GONE
                        fragment.binding.fifthLoader.cancelAnimation()
                        fragment.binding.secondLoader.visibility = View.VISIBLE
                        fragment.binding.fourthLoader.visibility = View.VISIBLE
                        fragment.followingQuery!!.info?.following = true
                        fragment.showUnFollowButton()
                        fragment.binding.thirdLoader.removeAnimatorListener(this)
                    }

                    override fun onAnimationCancel(p0: Animator) {
                        fragment.binding.thirdLoader.visibility = View.GONE
                        fragment.binding.fifthLoader.visibility = View.GONE
                        fragment.binding.fifthLoader.cancelAnimation()
                    }

                    override fun onAnimationRepeat(p0: Animator) {}
                })
            }
        }
    }
}
