/*
 * Shows measures in the attribute-list row layout, hiding the icon and badge that the layout also
 * holds. Extra padding marks the list's first and last rows, and a tap passes the measure's
 * display name to onMeasureClick.
 */
package ai.cuddle.adapters

import ai.cuddle.adapters.holders.AttributeViewHolder
import ai.cuddle.models.datadiscovery.Measure
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The measures of a business object, listed like its attributes; a click hands the measure's name on. */
class MeasureListAdapter(
    val measures: List<Measure>?,
    val context: Context,
    val onMeasureClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = measures?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type is left untouched.
        if (holder !is AttributeViewHolder) return
        // measures cannot be null here: getItemCount returns 0 for a null list, so no row is ever
        // bound.
        val measure = measures!![position]
        // 12 dp goes above the first row and below the last: with three measures row 0 gets the
        // top and row 2 the bottom, and a single measure gets both.
        val top = if (position == 0) Utility.dpToPx(12) else 0
        val bottom = if (position == measures.size - 1) Utility.dpToPx(12) else 0
        holder.rootView.setPadding(0, top, 0, bottom)
        holder.displayNameView.text = measure.displayName
        if (!TextUtils.isEmpty(measure.description)) {
            holder.descriptionView.visibility = View.VISIBLE
            holder.descriptionView.text = measure.description
        } else holder.descriptionView.visibility = View.GONE
        // Set on every bind because holders are recycled.
        holder.separatorView.visibility = View.VISIBLE
        holder.iconView.visibility = View.GONE
        holder.badgeView.visibility = View.GONE
        holder.rootView.setOnClickListener {
            // Reads the position at tap time rather than the bound one, since items can move;
            // NO_POSITION (-1) fails the indices check and the tap is ignored.
            val index = holder.bindingAdapterPosition
            // A null display name is passed as an empty string.
            if (index in measures.indices) onMeasureClick(measures[index].displayName ?: "")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AttributeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attribute_list, parent, false))
}
