/*
 * Handles clicks on FollowingAdapter rows, with type picking the action for the row at position.
 * Types 0, 2 and any other value open the followed query with the FOLLOWING_ALREADY permission and
 * the adapter's follow source. Type 1 builds a one-entry menu and asks the listener to show it.
 * Every branch goes through adapter.listener with a safe call, so a null listener makes the click
 * a no-op.
 */
package ai.cuddle.adapters

import ai.cuddle.models.follow.FollowPermission
import ai.cuddle.sift.R
import ai.cuddle.utils.CustomMenuItem

import android.view.View

import androidx.core.content.ContextCompat

import java.util.ArrayList

/**
 * Click listener for FollowingAdapter items; [type] selects the behaviour for the
 * item at [position].
 */
class FollowingClickListener(
        private val adapter: FollowingAdapter,
        private val position: Int,
        private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // A null followingQueries list passes null as the query rather than throwing.
                adapter.listener?.openFollowingQuery(adapter.followingQueries?.get(position), FollowPermission.FOLLOWING_ALREADY, null, adapter.followSource)
            }
            1 -> {
                val moreItems = ArrayList<CustomMenuItem>()
                // The single entry uses the MORE_DETAILS string, has no icon and is coloured with
                // transaction_detail_text_color. The followId passed along is null when the list
                // or the entry is missing.
                moreItems.add(CustomMenuItem(null, adapter.context.getString(R.string.MORE_DETAILS), ContextCompat.getColor(adapter.context, R.color.transaction_detail_text_color)))
                adapter.listener?.showMoreMenu(moreItems, position, FollowPermission.FOLLOWING_ALREADY, adapter.followingQueries?.get(position)?.followId)
            }
            2 -> {
                adapter.listener?.openFollowingQuery(adapter.followingQueries?.get(position), FollowPermission.FOLLOWING_ALREADY, null, adapter.followSource)
            }
            else -> {
                adapter.listener?.openFollowingQuery(adapter.followingQueries?.get(position), FollowPermission.FOLLOWING_ALREADY, null, adapter.followSource)
            }
        }
    }
}
