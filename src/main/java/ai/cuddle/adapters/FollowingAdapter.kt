/*
 * Lists followed queries by label with an optional more icon. Every click is routed to
 * FollowingClickListener with the adapter, the position and a code telling which part was tapped.
 */
package ai.cuddle.adapters

import ai.cuddle.fragments.ManageNudgesFragment
import ai.cuddle.models.user.info.FollowingQuery
import ai.cuddle.sift.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The business areas the user follows; a tap opens one, the more icon offers its options. */
class FollowingAdapter(
    val followingQueries: List<FollowingQuery>?,
    val context: Context,
    val listener: ManageNudgesFragment.OnManageNudgesListener?,
    val showMore: Boolean
) : RecyclerView.Adapter<FollowingAdapter.FollowingViewHolder>() {

    val followSource = "MANAGE_NUDGES"

    class FollowingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both ids must exist in following_item; a missing one throws when the holder is created.
         */
        val labelText: TextView = view.findViewById(R.id.labelText)!!
        val moreIcon: ImageView = view.findViewById(R.id.moreIcon)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowingViewHolder =
        FollowingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.following_item, parent, false))

    override fun onBindViewHolder(holder: FollowingViewHolder, position: Int) {
        holder.labelText.text = followingQueries?.get(position)?.label
        // Code 0 is for the row, 2 for the label and 1 for the icon. Because the label has its own
        // listener, a tap on the text reports 2, not 0.
        holder.itemView.setOnClickListener(FollowingClickListener(this, position, 0))
        holder.labelText.setOnClickListener(FollowingClickListener(this, position, 2))
        // With showMore false the icon is gone, so its listener receives no taps.
        holder.moreIcon.visibility = if (showMore) View.VISIBLE else View.GONE
        holder.moreIcon.setOnClickListener(FollowingClickListener(this, position, 1))
    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int = followingQueries?.size ?: 0
}
