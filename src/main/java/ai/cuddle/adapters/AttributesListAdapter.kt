/*
 * Shows data discovery attributes as rows with a display name and an optional description. It adds
 * 12dp of space above the first row and below the last. The icon and badge views of the row layout
 * are always hidden here, and the separator is always shown. Clicks go through an
 * AttributeClickListener built from this adapter and the bound holder.
 */
package ai.cuddle.adapters

import ai.cuddle.AttributeClickListener
import ai.cuddle.adapters.holders.AttributeViewHolder
import ai.cuddle.models.datadiscovery.Attribute
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AttributesListAdapter(
    val attributes: List<Attribute>?,
    val context: Context,
    val onAttributeClick: (String) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is unwrapped without a null check, so it must be non-null whenever the RecyclerView
     * asks for a count.
     */
    override fun getItemCount(): Int {
        return attributes!!.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is AttributeViewHolder) {
            // Padding is reset on every bind because holders are reused. With one attribute, row 0
            // is also the last, so the second call replaces the top padding and only 12dp at the
            // bottom remains.
            if (position == 0) holder.rootView.setPadding(
                0,
                Utility.dpToPx(12),
                0,
                0
            ) else holder.rootView.setPadding(0, 0, 0, 0)
            if (position == attributes!!.size - 1) holder.rootView.setPadding(
                0,
                0,
                0,
                Utility.dpToPx(12)
            ) else if (position != 0) holder.rootView.setPadding(0, 0, 0, 0)

            //setting up the displayName
            holder.displayNameView.setText(attributes!![position].displayName)

            //hiding the description view if the description is null or empty
            if (attributes[position].description != null && !TextUtils.isEmpty(attributes[position].description)) {
                holder.descriptionView.visibility = View.VISIBLE
                holder.descriptionView.setText(attributes[position].description)
            } else holder.descriptionView.visibility = View.GONE
            holder.separatorView.visibility = View.VISIBLE
            holder.iconView.visibility = View.GONE
            holder.badgeView.visibility = View.GONE
            holder.rootView.setOnClickListener(AttributeClickListener(this, holder))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return AttributeViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_attribute_list,
                parent,
                false
            )
        )
    }
}
