package ai.cuddle.fragments

import ai.cuddle.adapters.AltVisAdapter
import ai.cuddle.adapters.PivotedColAdapter
import ai.cuddle.event.wrapper.SelectedEvent
import ai.cuddle.event.wrapper.UnselectedEvent
import ai.cuddle.models.tableSettings.TablePivot
import ai.cuddle.sift.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The columns a table answer is pivoted by, each with a switch, and the columns left out: compare them
 * in a dialog, apply the pivot (posted on the EventBus) or bring the pivot back to the answer's original one.
 */
class PivotToCompareBottomSheet : BottomSheetDialogFragment() {

    lateinit var tablePivot: TablePivot

    private var pivotList: RecyclerView? = null

    private var otherList: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_pivot_to_compare, container, false)
        pivotList = view.findViewById(R.id.pivotList)
        otherList = view.findViewById(R.id.otherList)
        pivotList?.layoutManager = LinearLayoutManager(context)
        otherList?.layoutManager = LinearLayoutManager(context)
        view.findViewById<View>(R.id.compareButton)!!.setOnClickListener(PivotCompareSheetClickHandler(this, 0))
        view.findViewById<View>(R.id.applyButton)!!.setOnClickListener(PivotCompareSheetClickHandler(this, 1))
        view.findViewById<View>(R.id.resetButton)!!.setOnClickListener(PivotCompareSheetClickHandler(this, 2))
        // Re-created by the system, the sheet has no pivot to show
        if (::tablePivot.isInitialized) showPivots() else dismiss()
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

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** A pivoted column was switched off: it leaves the pivot. */
    @Subscribe
    fun onColumnSwitchedOff(event: SelectedEvent) {
        val pivot = tablePivot.tablePivot.modified ?: return
        val item = event.item ?: return
        tablePivot.tablePivot.modified = pivot.copy(selected = pivot.selected - item, unselected = pivot.unselected + item)
        showPivots()
    }

    /** A column left out was switched on: it joins the pivot. */
    @Subscribe
    fun onColumnSwitchedOn(event: UnselectedEvent) {
        val pivot = tablePivot.tablePivot.modified ?: return
        val item = event.item ?: return
        tablePivot.tablePivot.modified = pivot.copy(selected = pivot.selected + item, unselected = pivot.unselected - item)
        showPivots()
    }

    private fun showPivots() {
        val settings = tablePivot.tablePivot
        if (settings.modified == null) settings.modified = settings.original
        val pivot = settings.modified ?: return
        pivotList?.adapter = PivotedColAdapter(pivot.selected, tablePivot)
        otherList?.adapter = AltVisAdapter(pivot.unselected, tablePivot)
    }
}
