/*
 * One listener type covers two unrelated list actions. Each constructor fills its own set of
 * fields, nulls the other set and fixes the kind that onClick switches on. The trend path posts a
 * MultiMeasureTrendEvent on the default EventBus, using the dropdown and source held by the bottom
 * sheet's callback, then dismisses the sheet. The untrack path starts RemoveFromTrackService,
 * records the row's track name in the dialog's selection set and redraws that row.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.event.wrapper.MultiMeasureTrendEvent
import ai.cuddle.service.RemoveFromTrackService
import android.content.Intent
import android.view.View
import org.greenrobot.eventbus.EventBus

internal class OptionClickListener : View.OnClickListener {

    // 0 selects a multi-measure trend option, 1 removes an answer from the track board
    private val kind: Int

    /**
     * Set only by the trend constructor; the untrack constructor leaves it null, so onOptionClick
     * must never run for kind 1.
     */
    private val adapter: MultiMeasureTrendOptionsBottomSheet.MultiMeasureOptionAdapter?
    private val position: Int
    private val dialog: MultiMeasureTrendOptionsBottomSheet?

    override fun onClick(view: View?) {
        if (kind == 0) {
            onOptionClick()
        } else {
            onUntrackClick()
        }
    }

    private fun onOptionClick() {
        // Clicking an option that is already selected does nothing, and the sheet stays open.
        if (!adapter!!.options.get(position).isSelected()) {
            AnalyticsHelper.logEventWithDefaults("Multi_Measure_Trend_Option_Selected")
            // The dropdown and source come from the sheet's callback, and the !! calls throw if
            // that callback is null.
            EventBus.getDefault().post(
                MultiMeasureTrendEvent(
                    dialog!!.multiMeasureCallback!!.dropdown,
                    adapter.options.get(position),
                    dialog.multiMeasureCallback!!.source
                )
            )
            dialog.dismiss()
        }
    }

    internal constructor(
        adapter: MultiMeasureTrendOptionsBottomSheet.MultiMeasureOptionAdapter?, position: Int,
        dialog: MultiMeasureTrendOptionsBottomSheet?
    ) {
        this.kind = 0
        this.adapter = adapter
        this.position = position
        this.dialog = dialog
        // The unused untrack fields are cleared so that every val is assigned in this constructor.
        this.untrackAdapter = null
        this.untrackPosition = 0
        this.untrackDialog = null
    }

    /**
     * Filled only by the untrack constructor below; null or 0 when the trend constructor was used.
     */
    private val untrackAdapter: UntrackAnswerListDialogFragment.UntrackAdapter?
    private val untrackPosition: Int
    private val untrackDialog: UntrackAnswerListDialogFragment?

    private fun onUntrackClick() {
        val removeFromTrackIntent = Intent(AskApplication.context, RemoveFromTrackService::class.java)
        removeFromTrackIntent.putExtra("SOURCE", untrackDialog!!.source)
        removeFromTrackIntent.putExtra(
            "IS_SHOW_REMOVE_FROM_TRACKBOARD_BROADCAST",
            untrackAdapter!!.getItemCount() == 1
        )
        // If the dialog has no activity, no service is started, but the name is still recorded and
        // the row is still redrawn.
        untrackDialog.activity?.startService(removeFromTrackIntent)
        // The !! throws if the row's trackName is null, and that happens after the service may
        // already have started.
        untrackDialog.selectedTrackNames.add(untrackAdapter.items.get(untrackPosition).trackName!!)
        // The row is rebound so it can reflect the updated selectedTrackNames.
        untrackAdapter.notifyItemChanged(untrackPosition)
    }

    constructor(
        dialog: UntrackAnswerListDialogFragment,
        adapter: UntrackAnswerListDialogFragment.UntrackAdapter,
        position: Int
    ) {
        this.kind = 1
        this.adapter = null
        this.position = 0
        this.dialog = null
        untrackAdapter = adapter
        untrackPosition = position
        untrackDialog = dialog
    }
}
