/*
 * Drives one list that mixes day headers and nudges. getItemViewType picks the layout from the
 * item's class, and onBindViewHolder fills a holder only when the holder and item kinds agree.
 * Each nudge row's tap calls onAlertClick with that row's item.
 */
package ai.cuddle.adapters

import ai.cuddle.adapters.holders.DiagnosticSectionViewHolder
import ai.cuddle.adapters.holders.DiagnosticViewHolder
import ai.cuddle.models.alert.AlertMinifiedResponse
import ai.cuddle.models.alert.AlertSectionHeader
import ai.cuddle.sift.R
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The nudge list: day headers and nudges; a tap on a nudge goes to [onAlertClick]. */
class DiagnosticAdapter(
    val items: MutableList<Any>?,
    private val onAlertClick: (AlertMinifiedResponse) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Anything that is not a header, null included, is treated as a nudge row.
     */
    override fun getItemViewType(position: Int): Int =
        if (items?.get(position) is AlertSectionHeader) SECTION else ALERT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == SECTION) {
            DiagnosticSectionViewHolder(inflater.inflate(R.layout.diagnostic_section_item, parent, false))
        } else {
            DiagnosticViewHolder(inflater.inflate(R.layout.diagnostic_list_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items?.get(position)
        // Both checks are needed: a holder whose item is of neither expected class keeps whatever
        // it showed before.
        if (holder is DiagnosticSectionViewHolder && item is AlertSectionHeader) {
            holder.titleTextView.text = item.title
            holder.subTitleTextView.text = item.subTitle
        } else if (holder is DiagnosticViewHolder && item is AlertMinifiedResponse) {
            holder.notificationTextView.text = item.notificationText
            // The label wins; the raw type shows only when label is null.
            holder.notificationTypeTextView.text = item.label ?: item.type
            // A nudge with no status counts as unread and shows the marker; any status hides it.
            holder.unreadNotificationTextView.visibility =
                if (item.status == null) View.VISIBLE else View.GONE
            // Tags without a label become empty entries, so labels "Sales" and null give "Sales,
            // ". A null tag list clears the text.
            holder.tagTextView.text = item.tags?.joinToString(", ") { it.label ?: "" }
            // createdTime is read as epoch milliseconds and shown relative to now, such as "5
            // minutes ago"; a null time clears the field.
            holder.notificationDateTextView.text = item.createdTime?.let {
                DateUtils.getRelativeTimeSpanString(it)
            }
            // The lambda captures this item, so a rebind replaces it with the new row's item.
            holder.notificationRootLayout.setOnClickListener { onAlertClick(item) }
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    companion object {
        const val SECTION = 0
        const val ALERT = 1
    }
}
