/*
 * Shows AlertedGeneratedFor entries as rows, putting each entry's subtitle in the upper title view
 * and its title in the lower text view. When an entry has a subtitle but no title, the row
 * collapses to one line that shows the subtitle in the lower view. A null list shows as empty.
 */
package ai.cuddle.adapters

import ai.cuddle.adapters.holders.AlertGeneratedForViewHolder
import ai.cuddle.models.AlertedGeneratedFor
import ai.cuddle.sift.R
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AlertGeneratedForAdapter(
    var alertedGeneratedFors: List<AlertedGeneratedFor>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return if (alertedGeneratedFors == null) 0 else alertedGeneratedFors!!.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val alertGeneratedForViewHolder = holder as AlertGeneratedForViewHolder
        val alertedGeneratedFor = alertedGeneratedFors!![position]
        // Both views are made visible on every bind, so a recycled row that the collapse below hid
        // shows again.
        alertGeneratedForViewHolder.glossaryTitleView.visibility = View.VISIBLE
        alertGeneratedForViewHolder.glossaryTextView.visibility = View.VISIBLE
        alertGeneratedForViewHolder.glossaryTitleView.text = alertedGeneratedFor.subtitle
        alertGeneratedForViewHolder.glossaryTextView.text = alertedGeneratedFor.title
        // The test reads the views' text after assignment, so null and empty count the same. For
        // example, an empty title with subtitle Sales hides the upper view and moves Sales down.
        // If both are empty, two blank views stay visible.
        if (TextUtils.isEmpty(alertGeneratedForViewHolder.glossaryTextView.text) &&
            !TextUtils.isEmpty(alertGeneratedForViewHolder.glossaryTitleView.text)
        ) {
            alertGeneratedForViewHolder.glossaryTitleView.visibility = View.GONE
            alertGeneratedForViewHolder.glossaryTextView.text = alertedGeneratedFor.subtitle
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return AlertGeneratedForViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.alert_generated_for_item,
                parent,
                false
            )
        )
    }
}
