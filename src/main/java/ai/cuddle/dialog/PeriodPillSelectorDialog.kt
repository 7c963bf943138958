/*
 * Bottom sheet listing the period strings from the "periods" argument, with the row matching
 * "selected" marked in bold. Selection state lives in the inner adapter's selectedPosition. Row
 * taps go to PeriodPillClickListener, and selectPosition stores the index and posts a
 * MultiTargetRunnable. Confirm posts a CuratedAnalysisPeriodChange with the "source" argument and
 * the chosen period, then dismisses. onCreateDialog attaches PeriodPillSheetShowListener before
 * the sheet is shown.
 */
package ai.cuddle.dialog

import ai.cuddle.MultiTargetRunnable
import ai.cuddle.databinding.DialogPeriodPillSelectorBinding
import ai.cuddle.event.wrapper.CuratedAnalysisPeriodChange
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.EventBus

/**
 * Chooses the period of a pill (arguments: "periods", the labels to choose from; "selected";
 * "source"). The choice is posted as a CuratedAnalysisPeriodChange.
 */
class PeriodPillSelectorDialog : BottomSheetDialogFragment() {

    var mAdapter: PeriodPillGranularityAdapter? = null

    private lateinit var binding: DialogPeriodPillSelectorBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the superclass ever returns something other than a
        // BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(PeriodPillSheetShowListener)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPeriodPillSelectorBinding.inflate(inflater, container, false)
        val periods = arguments?.getStringArrayList("periods") ?: arrayListOf()
        // indexOf gives -1 when "selected" is missing or not in the list, so no row is bold; for
        // example, periods [Week, Month, Quarter] with "Month" start at 1.
        val adapter = PeriodPillGranularityAdapter(periods, periods.indexOf(arguments?.getString("selected")))
        mAdapter = adapter
        binding.periodSelectorList.layoutManager = LinearLayoutManager(context)
        binding.periodSelectorList.adapter = adapter
        binding.crossicon.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            // getOrNull turns -1 or a stale index into null: no event is posted, but the sheet
            // still closes.
            val period = periods.getOrNull(adapter.selectedPosition)
            if (period != null) {
                // A missing source becomes an empty string, and the plain post reaches only
                // subscribers registered right now.
                EventBus.getDefault().post(CuratedAnalysisPeriodChange(arguments?.getString("source") ?: "", period))
            }
            dismiss()
        }
        return binding.root
    }

    /**
     * The adapter is an inner class so that selectPosition can hand the enclosing dialog to
     * MultiTargetRunnable.
     */
    inner class PeriodPillGranularityAdapter(
        val periods: List<String>,
        var selectedPosition: Int
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        fun selectPosition(position: Int) {
            // Nothing here notifies the adapter, so the bold marking only changes for rows that
            // are bound again.
            selectedPosition = position
            Handler(Looper.getMainLooper()).post(MultiTargetRunnable(this@PeriodPillSelectorDialog))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = TextView(parent.context)
            // These are raw pixels, not density-independent units.
            item.setPadding(32, 24, 32, 24)
            return object : RecyclerView.ViewHolder(item) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = holder.itemView as TextView
            item.text = periods[position]
            // NORMAL is set explicitly because a recycled view may still be bold from an earlier
            // binding.
            item.setTypeface(null, if (position == selectedPosition) Typeface.BOLD else Typeface.NORMAL)
            // A fresh listener on each bind carries the row's current position.
            item.setOnClickListener(PeriodPillClickListener(this, position))
        }

        override fun getItemCount(): Int = periods.size
    }
}
