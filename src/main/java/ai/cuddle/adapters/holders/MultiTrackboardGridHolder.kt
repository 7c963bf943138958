/*
 * Caches the views of one trackboard grid cell so an adapter can fill them on each bind without
 * searching the layout again. Every reference is resolved once in init, and each is a non-null
 * property, so a layout lacking any of these ids makes construction fail instead of yielding a
 * holder.
 */
package ai.cuddle.adapters.holders

import ai.cuddle.sift.R
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class MultiTrackboardGridHolder(view: View) : RecyclerView.ViewHolder(view) {
    val answerText: TextView
    val noPreviewText: TextView
    val trackTitleText: TextView
    val cardView: CardView
    val outerCardView: CardView
    val noDataFoundErrorText: TextView
    val webWidgetContainer: RelativeLayout
    val background: ConstraintLayout

    /**
     * Runs when the adapter creates the holder, not on every bind.
     */
    init {
        answerText = view.findViewById(R.id.answerText)
        noPreviewText = view.findViewById(R.id.nopreviewText)
        trackTitleText = view.findViewById(R.id.trackTitleText)
        cardView = view.findViewById(R.id.cardView)
        outerCardView = view.findViewById(R.id.outer_card_view)
        noDataFoundErrorText = view.findViewById(R.id.noDataFoundErrorText)
        webWidgetContainer = view.findViewById(R.id.webWidgetContainer)
        background = view.findViewById(R.id.background)
    }
}
