/*
 * Offers two actions on a table answer. The pivot button opens PivotToCompareBottomSheet on the
 * same TablePivot, and the apply button goes through DispatchingClickListener. Between onStart and
 * onStop the sheet listens on EventBus for a TablePivot event, then closes and forwards that pivot
 * to the global callback.
 */
package ai.cuddle.fragments

import ai.cuddle.adapters.DispatchingClickListener
import ai.cuddle.fragments.callbacks.IGlobalCallback
import ai.cuddle.models.tableSettings.TablePivot
import ai.cuddle.sift.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** A table answer's settings: compare its pivot, or apply it to the answer. */
class SettingsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Null until the opener sets it; the pivot button does nothing while it is null.
     */
    var tablePivot: TablePivot? = null

    var globalCallback: IGlobalCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A callback set by the opener before attach is kept; the host context is tried only when
        // none was set.
        if (globalCallback == null) {
            globalCallback = context as? IGlobalCallback
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_settings_bottom_sheet, container, false)
        view.findViewById<View>(R.id.pivotButton)!!.setOnClickListener {
            val pivot = tablePivot ?: return@setOnClickListener
            val sheet = PivotToCompareBottomSheet()
            // The same TablePivot instance is passed on, so changes made in the pivot sheet are
            // visible to this sheet too.
            sheet.tablePivot = pivot
            // Shown on the parent's fragment manager, so the pivot sheet is a sibling of this
            // sheet, not its child.
            sheet.show(parentFragmentManager, "PIVOT_TO_COMPARE")
        }
        view.findViewById<View>(R.id.applyButton)!!.setOnClickListener(DispatchingClickListener(this))
        return view
    }

    override fun onStart() {
        super.onStart()
        // The check is needed because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** The pivot chosen in the pivot-to-compare sheet is applied to the answer. */
    @Subscribe
    fun onPivotApplied(pivot: TablePivot) {
        // This sheet closes before the pivot reaches the callback.
        dismiss()
        globalCallback?.onPivotApplied(pivot)
    }
}
