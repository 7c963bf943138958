/*
 * Applies a server response to ManageNudgesFragment, choosing the work by mode. Mode 0 stores the
 * follow and unfollow lists on the fragment and builds a RecyclerView adapter for each one that is
 * non-empty. It then switches between the lists and the empty state, and sets the quota progress
 * bar, the count text and the CTA from the follow count. Any other mode only tells the fragment's
 * listener that nudges changed. Mode 0 reads fragment.binding with !!, so it expects the
 * fragment's view binding to exist.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.adapters.FollowingAdapter
import ai.cuddle.adapters.UnFollowingAdapter
import ai.cuddle.custom.DividerDecorator
import ai.cuddle.models.follow.FollowResponse
import ai.cuddle.models.user.info.FollowingQuery
import ai.cuddle.models.user.info.UserConfig
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.functions.Consumer

/**
 * On [Consumer.accept]
 * [0] - [UserConfig] - initialises [FollowingAdapter] & [UnFollowingAdapter] with follow/unfollow questions
 * [1] - [FollowResponse] - notifies the listener that the nudges changed.
 */
class ManageNudgesConsumer(private val fragment: ManageNudgesFragment, private val mode: Int) : Consumer<Any> {
    override fun accept(t: Any?) {
        when (mode) {
            0 -> {
                val userConfig = t as UserConfig
                // Missing nudges leave these null; the else branches below replace null or empty
                // with an empty ArrayList, so the size reads later on are non-null.
                fragment.followList = userConfig.nudges?.follow
                fragment.unfollowList = userConfig.nudges?.unfollow
                if (!fragment.followList.isNullOrEmpty()) {
                    val layoutManager = LinearLayoutManager(fragment.context)
                    layoutManager.reverseLayout = false
                    fragment.binding!!.followingList?.layoutManager = layoutManager
                    // A new adapter is only built while the fragment has a context; otherwise the
                    // adapter already stored on the fragment is attached.
                    if (fragment.context != null) {
                        fragment.followingAdapter = FollowingAdapter(
                            fragment.followList,
                            fragment.requireContext(),
                            fragment.listener,
                            true
                        )
                    }
                    fragment.binding!!.followingList?.adapter = fragment.followingAdapter
                    fragment.binding!!.followingList?.addItemDecoration(DividerDecorator(fragment.context))
                    fragment.binding!!.followingList?.visibility = View.VISIBLE

                    // The unfollow onboarding is asked for each time this pref is still false;
                    // nothing here sets it.
                    if (!Utility.getBooleanPref(fragment.context, "ONBOARDING_NUDGES_UNFOLLOW_SCREEN", false)) {
                        fragment.listener?.showUnfollowOnboarding()
                    }
                    fragment.binding!!.nudgesLayout?.visibility = View.VISIBLE
                    fragment.binding!!.emptyLayout?.visibility = View.GONE
                } else {
                    // An empty list keeps the later followList!!.size reads and the both-empty
                    // check working when the server sent no follows.
                    fragment.followList = ArrayList<FollowingQuery>()
                    fragment.binding!!.followingList.visibility = View.GONE
                }

                if (!fragment.unfollowList.isNullOrEmpty()) {
                    fragment.binding!!.unfollowingList?.layoutManager = LinearLayoutManager(fragment.context)
                    if (fragment.context != null) {
                        fragment.unfollowingAdapter = UnFollowingAdapter(
                            fragment.unfollowList,
                            fragment.requireContext(),
                            fragment.listener,
                            true
                        )
                    }
                    fragment.binding!!.unfollowHeader.visibility = View.VISIBLE
                    fragment.binding!!.unfollowingList?.adapter = fragment.unfollowingAdapter
                    fragment.binding!!.unfollowingList?.addItemDecoration(
                        DividerDecorator(
                            ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.recyclerview_divider_light
                            )
                        )
                    )
                    fragment.binding!!.unfollowingList?.visibility = View.VISIBLE

                    fragment.binding!!.nudgesLayout?.visibility = View.VISIBLE
                    fragment.binding!!.emptyLayout?.visibility = View.GONE
                } else {
                    fragment.unfollowList = ArrayList<FollowingQuery>()
                    fragment.binding!!.unfollowingList.visibility = View.GONE
                    fragment.binding!!.unfollowHeader.visibility = View.GONE
                }
                // Only when both lists are empty is the empty state shown, and its button gets
                // ManageNudgesClickListener mode 3.
                if ((fragment.followList?.isEmpty() == true) && (fragment.unfollowList?.isEmpty() == true)) {
                    fragment.binding!!.nudgesLayout?.visibility = View.GONE
                    fragment.binding!!.emptyLayout?.visibility = View.VISIBLE
                    fragment.binding!!.contentLayout?.visibility = View.GONE

                    fragment.binding!!.ctaButton?.setOnClickListener(ManageNudgesClickListener(fragment, 3))
                } else {
                    fragment.binding!!.contentLayout?.visibility = View.VISIBLE
                }

                // The header and quota are shown in every case, including the empty state.
                fragment.binding!!.headerLayout?.visibility = View.VISIBLE
                val position = fragment.followList!!.size
                // Share of the follow limit as a whole percent, truncated, e.g. 3 of maxFollows 10
                // gives 30, and 1 of 3 gives 33.
                val percentage = ((position.toFloat() / fragment.maxFollows) * 100f).toInt()
                fragment.binding!!.progressBar?.progress = percentage
                fragment.binding!!.countText?.text = "${fragment.followList!!.size}/${fragment.maxFollows}"

                // At or over the limit, the CTA is greyed and made unclickable; below it, the CTA
                // uses the interactive colour and can be clicked.
                if (fragment.followList!!.size >= fragment.maxFollows) {
                    fragment.binding!!.ctaText?.setTextColor(
                        ContextCompat.getColor(fragment.context ?: AskApplication.context,
                            R.color.ltext_04))
                    // When theme tokens are present, their colour replaces the resource colour set
                    // just above.
                    if (AskApplication.getTokens2() != null) {
                        fragment.binding!!.ctaText?.setTextColor(
                            Utility.parseColor(
                                AskApplication.getTokens2()!!.textInteractiveDisabled))
                    }
                    fragment.binding!!.ctaText?.setText(fragment.getString(R.string.MANAGE_NUDGES_SCREEN_SNACK_CANT_FOLLOW_MORE))
                    fragment.binding!!.ctaView?.isClickable = false
                } else {
                    fragment.binding!!.ctaText?.setTextColor(
                        ContextCompat.getColor(fragment.context ?: AskApplication.context,
                            R.color.ui_interactive))
                    if (AskApplication.getTokens2() != null) {
                        fragment.binding!!.ctaText?.setTextColor(
                            Utility.parseColor(
                                AskApplication.getTokens2()!!.textInteractive))
                    }
                    fragment.binding!!.ctaText?.setText(fragment.getString(R.string.MANAGE_NUDGES_SCREEN_EMPTY_STATE_ASK_CTA))
                    fragment.binding!!.ctaView?.isClickable = true
                }
            }
            else -> {
                // Modes other than 0 cast the response as FollowResponse but use only the fact
                // that it arrived.
                val followResponse = t as FollowResponse
                fragment.listener?.onNudgesUpdated(true)
            }
        }

    }

}
