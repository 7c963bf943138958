/*
 * The sheet builds its layout in code: a bold title over a list of the sections in selectedOption.
 * Rows show label and sub-label, and are drawn disabled when a section is disabled. A row tap goes
 * through SortOptionClickListener, which is given the sheet, the position, the adapter and the
 * holder. selectOption marks that section alone as selected, hands it to onSelected and closes the
 * sheet.
 */
package ai.cuddle.fragments

import ai.cuddle.models.autoAnalysis.AutoAnalysisSections
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sections (or periods) of an automatic analysis to choose from; a chosen one is handed to
 * onSelected. Disabled sections can't be chosen.
 */
class AutoAnalysisBottomSheet : BottomSheetDialogFragment() {

    var title: String = ""

    /**
     * Set by the caller before showing. selectOption changes the selected flags of these same
     * objects in place, so the caller's sections change too.
     */
    var selectedOption: List<AutoAnalysisSections> = emptyList()

    var onSelected: ((AutoAnalysisSections) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext())
        root.orientation = LinearLayout.VERTICAL
        val titleView = TextView(requireContext())
        titleView.text = title
        // Padding values are pixels, so the spacing varies with screen density.
        titleView.setPadding(32, 32, 32, 16)
        titleView.setTypeface(null, Typeface.BOLD)
        root.addView(titleView)
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = SortOptionAdapter()
        root.addView(list)
        return root
    }

    inner class SortOptionAdapter : RecyclerView.Adapter<ViewHolder>() {

        fun selectOption(holder: ViewHolder, position: Int) {
            // Clears every other flag, so at most one section is selected. Tapping position 2 of 4
            // leaves only index 2 true.
            selectedOption.forEachIndexed { index, section -> section.selected = index == position }
            notifyDataSetChanged()
            // onSelected runs before dismiss. With no callback, the choice is only kept in the
            // sections' flags.
            onSelected?.invoke(selectedOption[position])
            dismiss()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val row = TextView(parent.context)
            row.setPadding(32, 24, 32, 24)
            return ViewHolder(row)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val section = selectedOption[position]
            // A label "Q1" with sub-label "Jan–Mar" shows two lines; a null or empty sub-label
            // shows the label alone.
            holder.label.text = if (section.subLabel.isNullOrEmpty()) section.label else "${section.label}\n${section.subLabel}"
            holder.label.isEnabled = section.disabled != true
            // Only a section whose selected is true is bold; null counts as not selected.
            holder.label.setTypeface(null, if (section.selected == true) Typeface.BOLD else Typeface.NORMAL)
            holder.label.setOnClickListener(SortOptionClickListener(this@AutoAnalysisBottomSheet, position, this, holder, 0))
        }

        override fun getItemCount(): Int = selectedOption.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateViewHolder only makes plain TextView rows.
         */
        val label: TextView = view as TextView

        companion object {
            @JvmField
            var flags: Int = 0
        }
    }
}
