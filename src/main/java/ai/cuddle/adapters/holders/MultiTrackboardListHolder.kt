/*
 * Caches the title, lock icon and card of one trackboard list row when the adapter creates the
 * holder, so binding only sets values on these references. Each id must exist in the row layout,
 * or construction fails.
 */
package ai.cuddle.adapters.holders

import ai.cuddle.sift.R
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

class MultiTrackboardListHolder(view: View) : RecyclerView.ViewHolder(view) {
    val trackboardTitle: TextView
    val lockStatusIcon: ImageView
    val cardView: CardView

    init {
        trackboardTitle = view.findViewById(R.id.trackboardTitle)
        lockStatusIcon = view.findViewById(R.id.lockStatusIcon)
        val layout = view.findViewById<RelativeLayout>(R.id.background)
        cardView = view.findViewById(R.id.cardView)
    }
}
