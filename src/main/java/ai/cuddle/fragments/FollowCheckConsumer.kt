/*
 * Adjusts the first entry of an answer options sheet to match the result of a follow-eligibility
 * check delivered through an RxJava callback. A success instance receives a CanFollowResponse and
 * swaps menu item 0 for a Follow, greyed Follow or Unfollow entry, storing the matching followId
 * on the fragment. A failure instance receives the error, logs it and drops item 0 altogether.
 * Both paths expect the fragment's menu list to already hold an entry at index 0, and both tell
 * the fragment's adapter to redraw afterwards.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.models.follow.CanFollowResponse
import ai.cuddle.sift.R
import ai.cuddle.utils.CustomMenuItem
import ai.cuddle.utils.PopupMenuUtility
import io.reactivex.functions.Consumer

/**
 * One class serves as both the success and the error callback, picked by mode; any value other
 * than 0 takes the error branch, not only 1.
 */
class FollowCheckConsumer(
    val fragment: AnswerOptionsListDialogFragment,
    val mode: Int, // 0 -> Success, 1 -> Failure
) : Consumer<Any> {

    override fun accept(o : Any?) {
        when (mode) {
            0 -> {
                // A null response, or a status outside the three handled ones, falls to the else
                // branch and leaves the menu and followId unchanged.
                val response = o as CanFollowResponse?

                when (response?.status) {
                    "ALLOW_FOLLOW" -> {
                        // Item 0 is replaced in place rather than updated, so the list size stays
                        // the same and a full data-set refresh redraws it.
                        fragment.menuItems.removeAt(0)
                        fragment.menuItems.add(
                            0, CustomMenuItem(
                                PopupMenuUtility.getIcon(
                                    fragment.context,
                                    fragment.context?.getString(R.string.ASK_CARD_OPTION_BOTTOMSHEET_FOLLOW)
                                ),
                                fragment.context?.getString(R.string.ASK_CARD_OPTION_BOTTOMSHEET_FOLLOW),
                                fragment.context?.getString(R.string.FOLLOW_SUBTITLE),
                                PopupMenuUtility.getBadge(
                                    fragment.context,
                                    fragment.context?.getString(R.string.ASK_CARD_OPTION_BOTTOMSHEET_FOLLOW)
                                )
                            )
                        )
                        // Only the FOLLOWING branch leaves a non-null followId; allow and both
                        // kinds of deny clear it.
                        fragment.followId = null
                        fragment.adapter?.notifyDataSetChanged()
                    }

                    "DENY_FOLLOW" -> {
                        // An error containing EXCEEDS_FOLLOW_COUNT gets a subtitle with the limit
                        // and the manage-screen title as the last argument, e.g.
                        // maxNumberOfFollowsAllowed 5 gives "Already following 5 business areas.
                        // Manage". Any other denial, including a null error, gets the generic
                        // follow subtitle and the learn-more title. Both use the unfollow icon and
                        // bluishGrey in place of a badge.
                        if (response.error?.contains("EXCEEDS_FOLLOW_COUNT") == true) {
                            // greyed follow and manage CTA
                            fragment.menuItems.removeAt(0)
                            fragment.menuItems.add(
                                0, CustomMenuItem(
                                    PopupMenuUtility.getIcon(
                                        fragment.context,
                                        fragment.context?.getString(R.string.ASK_CARD_OPTION_BOTTOMSHEET_UNFOLLOW)
                                    ),
                                    "Follow",
                                    "Already following " + response.maxNumberOfFollowsAllowed + " business areas. Manage",
                                    R.color.bluishGrey,
                                    fragment.context?.getString(R.string.MANAGE_NUDGES_SCREEN_NAV_TITLE)
                                )
                            )
                            fragment.followId = null
                            fragment.adapter?.notifyDataSetChanged()
                        } else {
                            fragment.menuItems.removeAt(0)
                            fragment.menuItems.add(
                                0, CustomMenuItem(
                                    PopupMenuUtility.getIcon(
                                        fragment.context,
                                        fragment.context?.getString(R.string.ASK_CARD_OPTION_BOTTOMSHEET_UNFOLLOW)
                                    ),
                                    "Follow",
                                    AskApplication.context.getString(R.string.FOLLOW_MENU_SUBTITLE),
                                    R.color.bluishGrey,
                                    fragment.context?.getString(R.string.LEARN_MORE_CTA_TITLE)
                                )
                            )
                            fragment.followId = null
                            fragment.adapter?.notifyDataSetChanged()
                        }
                    }

                    "FOLLOWING" -> {
                        fragment.menuItems.removeAt(0)
                        fragment.menuItems.add(
                            0, CustomMenuItem(
                                PopupMenuUtility.getIcon(
                                    fragment.context,
                                    fragment.context?.getString(R.string.ASK_CARD_OPTION_BOTTOMSHEET_UNFOLLOW)
                                ),
                                fragment.context?.getString(R.string.ASK_CARD_OPTION_BOTTOMSHEET_UNFOLLOW),
                                fragment.context?.getString(R.string.ASK_CARD_ALERT_UNFOLLOW_MESSAGE),
                                PopupMenuUtility.getBadge(
                                    fragment.context,
                                    fragment.context?.getString(R.string.ASK_CARD_OPTION_BOTTOMSHEET_UNFOLLOW)
                                )
                            )
                        )
                        // The id comes from the response's follow object and is null when that
                        // object is missing.
                        fragment.followId = response.follow?.followId
                        fragment.adapter?.notifyDataSetChanged()
                    }

                    else -> Unit
                }
            }

            else -> {
                // Expects o to be a non-null Throwable; anything else fails the cast inside the
                // message before the menu is touched.
                LoggerUtility.logWarning(
                    "FollowInOverflow",
                    "Exception in checking followable ${(o as Throwable).localizedMessage}"
                )
                // On failure the entry is dropped instead of replaced, so the adapter is told of a
                // single removal at position 0. An empty list would make removeAt throw.
                fragment.menuItems.removeAt(0)
                fragment.adapter?.notifyItemRemoved(0)
            }
        }
    }
}
