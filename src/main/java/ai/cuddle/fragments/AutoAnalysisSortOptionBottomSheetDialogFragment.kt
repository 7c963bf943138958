/*
 * Shows every value of Order as a plain text row in a bottom sheet, with the current selectedOrder
 * in bold. onOptionClick records the order at the clicked position, redraws all rows, passes the
 * order to onSortSelected and closes the sheet. The caller sets selectedOrder and onSortSelected
 * before showing the sheet; the inner adapter reads and writes them directly as the fragment's
 * fields.
 */
package ai.cuddle.fragments

import ai.cuddle.custom.analysis.AutoAnalysisListComposeView
import ai.cuddle.models.analysis.analysislist.Order
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The orders the automatic analysis list can be sorted by; the chosen one is handed to onSortSelected. */
class AutoAnalysisSortOptionBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * The row for this order is drawn bold; it stays RECENT_FIRST unless the caller sets it before
     * the list is bound.
     */
    var selectedOrder: Order = Order.RECENT_FIRST

    /**
     * When null, a choice is still recorded and the sheet dismissed, but no one is told.
     */
    var onSortSelected: ((Order) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The sheet's whole content is a RecyclerView built in code, with no layout file.
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = SortOptionAdapter()
        return list
    }

    inner class SortOptionAdapter : RecyclerView.Adapter<ViewHolder>() {

        /**
         * Taken in declaration order, so a row's position is also its Order's ordinal; both
         * binding and onOptionClick index this array by position.
         */
        private val options = Order.values()

        fun onOptionClick(holder: ViewHolder, position: Int) {
            selectedOrder = options[position]
            // A full refresh is needed because two rows change: the old bold row goes back to
            // normal and the new one turns bold.
            notifyDataSetChanged()
            onSortSelected?.invoke(selectedOrder)
            // The callback runs before dismiss is requested.
            dismiss()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val row = TextView(parent.context)
            // These paddings are raw pixels, not dp.
            row.setPadding(32, 24, 32, 24)
            return ViewHolder(row)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.label.text = AutoAnalysisListComposeView.sortLabel(options[position])
            holder.label.setTypeface(null, if (options[position] == selectedOrder) Typeface.BOLD else Typeface.NORMAL)
            // A new listener is built on every bind so that it holds this row's current position
            // and holder.
            holder.label.setOnClickListener(SortOptionClickListener2(this, holder, position, 0))
        }

        override fun getItemCount(): Int = options.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view as TextView

        companion object {
            @JvmField
            var flags: Int = 0
        }
    }
}
