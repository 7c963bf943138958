/*
 * Bottom sheet that lists the options of the caller-set multiMeasureCallback as checkable rows,
 * under its title and next to a close button. Without a callback, the title and the list are
 * empty. Each row shows the option's displayName, or its name when that is null, and is checked
 * from isSelected. Each row also gets an OptionClickListener holding the adapter, its position and
 * this sheet.
 */
package ai.cuddle.fragments

import ai.cuddle.adapters.DispatchingClickListener
import ai.cuddle.models.chart.MultiMeasureCallback
import ai.cuddle.models.chart.Option
import ai.cuddle.sift.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The options of a multi-measure trend chart's dropdown; choosing one posts a MultiMeasureTrendEvent. */
class MultiMeasureTrendOptionsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Must be set before the view is created, because it is read only in onCreateView.
     */
    var multiMeasureCallback: MultiMeasureCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_multi_measure_trend_options, container, false)
        view.findViewById<TextView>(R.id.titleText)!!.text = multiMeasureCallback?.title ?: ""
        // The close button's click is handed to a DispatchingClickListener bound to this sheet.
        view.findViewById<View>(R.id.closeButton)!!.setOnClickListener(DispatchingClickListener(this))
        val list = view.findViewById<RecyclerView>(R.id.optionList)!!
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = MultiMeasureOptionAdapter(multiMeasureCallback?.options ?: emptyList())
        return view
    }

    inner class MultiMeasureOptionAdapter(val options: List<Option>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = CheckedTextView(parent.context)
            // These paddings are raw pixels, not dp.
            item.setPadding(32, 24, 32, 24)
            // An anonymous holder is enough, because binding reaches the row through itemView.
            return object : RecyclerView.ViewHolder(item) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = holder.itemView as CheckedTextView
            item.text = options[position].displayName ?: options[position].name
            // The check mark reflects the option's own isSelected, so more than one row can show
            // as checked.
            item.isChecked = options[position].isSelected
            // A new listener on every bind keeps the row's current position.
            item.setOnClickListener(OptionClickListener(this, position, this@MultiMeasureTrendOptionsBottomSheet))
        }

        override fun getItemCount(): Int = options.size
    }
}
