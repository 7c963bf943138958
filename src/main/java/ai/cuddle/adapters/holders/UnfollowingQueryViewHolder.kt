/*
 * Caches the name, reason, option icon, remove icon and container card of one unfollowed-query
 * row. All five lookups run once in init and use !!, so a row layout missing any id throws when
 * the holder is created rather than later during binding.
 */
package ai.cuddle.adapters.holders

import ai.cuddle.sift.R
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class UnfollowingQueryViewHolder(view:View): RecyclerView.ViewHolder(view) {
    val displayName: TextView
    val reason: TextView
    val moreOptions: ImageView
    val removeButton: ImageView
    val parentCard: RelativeLayout
    init {
        displayName = view.findViewById<TextView>(R.id.displayName)!!
        reason = view.findViewById<TextView>(R.id.reason)!!
        moreOptions = view.findViewById<ImageView>(R.id.more_options)!!
        removeButton = view.findViewById<ImageView>(R.id.remove)!!
        parentCard = view.findViewById<RelativeLayout>(R.id.unfollowing_query_parent_card)!!
    }
}
