package ai.cuddle.fragments

import ai.cuddle.models.tableSettings.TablePivot
import ai.cuddle.sift.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The columns a table answer is pivoted by: compare them in a dialog, apply the pivot (posted on
 * the EventBus) or bring the pivot back to the answer's original one.
 */
class PivotToCompareBottomSheet : BottomSheetDialogFragment() {

    lateinit var tablePivot: TablePivot

    private var pivotList: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_pivot_to_compare, container, false)
        pivotList = view.findViewById(R.id.pivotList)
        view.findViewById<View>(R.id.compareButton)!!.setOnClickListener(PivotCompareSheetClickHandler(this, 0))
        view.findViewById<View>(R.id.applyButton)!!.setOnClickListener(PivotCompareSheetClickHandler(this, 1))
        view.findViewById<View>(R.id.resetButton)!!.setOnClickListener(PivotCompareSheetClickHandler(this, 2))
        showPivots()
        return view
    }

    /** Back to the original pivot of the answer. */
    fun refreshPivots() {
        val settings = tablePivot.tablePivot
        settings.original?.let { original ->
            settings.modified = original.copy(selected = original.selected.toList(), unselected = original.unselected.toList())
        }
        showPivots()
    }

    private fun showPivots() {
        val list = pivotList ?: return
        list.removeAllViews()
        val pivot = tablePivot.tablePivot.modified ?: tablePivot.tablePivot.original ?: return
        pivot.selected.forEach { item ->
            val row = TextView(list.context)
            row.text = item.label
            row.setPadding(32, 16, 32, 16)
            list.addView(row)
        }
    }
}
