/*
 * Reuses FollowingAdapter's holder and row layout for unfollowed queries, with the more icon
 * always hidden. A row tap asks the listener to open that query with ALLOW_FOLLOW and the
 * MANAGE_NUDGES source.
 */
package ai.cuddle.adapters

import ai.cuddle.fragments.ManageNudgesFragment
import ai.cuddle.models.follow.FollowPermission
import ai.cuddle.models.user.info.FollowingQuery
import ai.cuddle.sift.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The business areas the user stopped following; a tap opens one, to follow it again. */
class UnFollowingAdapter(
    val unfollowingQueries: List<FollowingQuery>?,
    val context: Context,
    val listener: ManageNudgesFragment.OnManageNudgesListener?,
    val showMore: Boolean
) : RecyclerView.Adapter<FollowingAdapter.FollowingViewHolder>() {

    val followSource = "MANAGE_NUDGES"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowingAdapter.FollowingViewHolder =
        FollowingAdapter.FollowingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.following_item, parent, false))

    override fun onBindViewHolder(holder: FollowingAdapter.FollowingViewHolder, position: Int) {
        // A null list is never reached here, since getItemCount gives 0 for it.
        val query = unfollowingQueries?.get(position)
        holder.labelText.text = query?.label
        holder.moreIcon.visibility = View.GONE
        // The tap captures this row's query, which may be null; a null listener makes the tap do
        // nothing.
        holder.itemView.setOnClickListener {
            // The third argument is always null here.
            listener?.openFollowingQuery(query, FollowPermission.ALLOW_FOLLOW, null, followSource)
        }
    }

    override fun getItemCount(): Int = unfollowingQueries?.size ?: 0
}
