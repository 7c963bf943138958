/*
 * Shows a list of AdditionalInfo entries as rows, each with a title view and a glossary text view
 * from the additional_info_items layout. A null list shows as empty. Each bind sets the visibility
 * and text of both views from the entry at that position.
 */
package ai.cuddle.adapters

import ai.cuddle.adapters.holders.AdditionalInfoViewHolder
import ai.cuddle.models.AdditionalInfo
import ai.cuddle.sift.R
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AdditionalInfoAdater(
    var additionalInfos: List<AdditionalInfo>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null list counts as zero rows, so RecyclerView never asks onBindViewHolder to unwrap it.
     */
    override fun getItemCount(): Int {
        return if (additionalInfos == null) 0 else additionalInfos!!.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val additionalInfoViewHolder = holder as AdditionalInfoViewHolder
        val info = additionalInfos!![position]
        if (TextUtils.isEmpty(info.glossary)) {
            additionalInfoViewHolder.glossaryTextView.visibility = View.GONE
        } else {
            // Set back to VISIBLE because a recycled holder may still be GONE from an earlier
            // entry with no glossary. The title below follows the same rule.
            additionalInfoViewHolder.glossaryTextView.visibility = View.VISIBLE
            additionalInfoViewHolder.glossaryTextView.text = info.glossary
        }
        if (TextUtils.isEmpty(info.title)) {
            additionalInfoViewHolder.glossaryTitleView.visibility = View.GONE
        } else {
            additionalInfoViewHolder.glossaryTitleView.visibility = View.VISIBLE
            additionalInfoViewHolder.glossaryTitleView.text = info.title
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return AdditionalInfoViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.additional_info_items,
                parent,
                false
            )
        )
    }
}
