/*
 * Binds carousel entries of two kinds into one layout: an entry flagged isShowMore shows only the
 * show-more view, and any other shows the nudge content. Show-more taps are forwarded to the
 * owning carousel view, and the items can be swapped through updateAnswerList.
 */
package ai.cuddle.adapters

import ai.cuddle.adapters.holders.NudgesCarouselViewHolder
import ai.cuddle.custom.explore.NudgesCarouselView
import ai.cuddle.models.answer.DiagnosticQuery
import ai.cuddle.models.answer.explore.QueryVOWrapperForNudgesCarousel
import ai.cuddle.sift.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The nudges of an explore carousel, with a trailing "show more" card when more can be loaded. */
class NudgesCarouselAdapter(
    val context: Context,
    var items: ArrayList<QueryVOWrapperForNudgesCarousel>,
    val source: String,
    val position: Int,
    val carouselView: NudgesCarouselView,
    val type: String
) : RecyclerView.Adapter<NudgesCarouselViewHolder>() {

    /**
     * Only replaces the list; nothing is redrawn until a notify method is called on the adapter.
     */
    fun updateAnswerList(newItems: ArrayList<QueryVOWrapperForNudgesCarousel>) {
        items = newItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NudgesCarouselViewHolder =
        NudgesCarouselViewHolder(LayoutInflater.from(context).inflate(R.layout.explore_nudge_carousel_item, parent, false))

    override fun onBindViewHolder(holder: NudgesCarouselViewHolder, position: Int) {
        val item = items[position]
        if (item.isShowMore) {
            holder.nudgesRelativeLayout.visibility = View.GONE
            holder.showMoreView.visibility = View.VISIBLE
            // Tapping this card acts as a tap on the carousel's own show-more panel.
            holder.showMoreView.setOnClickListener { carouselView.showMorePanel.performClick() }
            return
        }
        // Both visibilities are reset because a recycled holder may last have shown a show-more
        // card.
        holder.nudgesRelativeLayout.visibility = View.VISIBLE
        holder.showMoreView.visibility = View.GONE
        val query = item.queryVO?.query
        // A non-diagnostic query casts to null: the text falls back to the answer subtitle, and
        // the date and tags are cleared.
        val diagnosticQuery = query as? DiagnosticQuery
        holder.nudgesContentView.text = diagnosticQuery?.notificationText ?: item.queryVO?.answerSubTitle
        // The same type string labels every card.
        holder.nudgeTypeView.text = type
        holder.nudgesDateView.text = diagnosticQuery?.deliveredDate
        holder.tagTextView.text = diagnosticQuery?.tags?.joinToString(", ") { it.label ?: "" }
    }

    override fun getItemCount(): Int = items.size
}
