/*
 * Routes a click on an adapter row to a behaviour chosen by which secondary constructor built the
 * listener. Each constructor fixes a type code from 0 to 5 and stores the adapter as an untyped
 * holder, and onClick casts holder back to the matching adapter type. Depending on the branch, a
 * click posts EventBus events and dismisses the adapter's dialog, logs analytics and passes the
 * item at position to the adapter's callbacks, or moves the selection and redraws rows. The
 * position is fixed when the listener is built, but the adapter's lists and fields are read only
 * at click time.
 */
package ai.cuddle.adapters

import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.fragments.DummyData
import ai.cuddle.fragments.DummyData1

import android.view.View

import org.greenrobot.eventbus.EventBus

/**
 * Click listener for adapter items. Each instance remembers the behaviour to run
 * ([type]), the clicked item's [position] and the adapter it acts on ([holder]).
 */
class ActionClickListener private constructor(
    private val type: Int,
    private val position: Int,
    private val holder: Any
) : View.OnClickListener {

    /**
     * The type code picked here must match the branch in onClick that casts holder, because a
     * mismatched code makes that cast throw ClassCastException.
     */
    constructor(position: Int, adapter: ai.cuddle.adapters.ColumnSettingsAdapter) : this(0, position, adapter)
    constructor(adapter: ai.cuddle.adapters.DataDiscoveryAllTransactionsAdapter, position: Int) : this(1, position, adapter)
    constructor(adapter: ai.cuddle.adapters.EffectivePermissionAdapter, position: Int) : this(2, position, adapter)
    constructor(adapter: ai.cuddle.adapters.PillsAdapterNew, position: Int) : this(3, position, adapter)
    constructor(adapter: ai.cuddle.adapters.SuggestedQuestionAdapter, position: Int) : this(4, position, adapter)
    constructor(adapter: ai.cuddle.adapters.holders.RecentQuestionAdapter, position: Int) : this(5, position, adapter)

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val adapter = holder as ai.cuddle.adapters.ColumnSettingsAdapter
                // Here position is a row of the column settings menu, not an index into data. Row
                // 0 depends on the search flag, rows 1 and 2 set the sort order, and rows 3 and 4
                // forward the column unchanged.
                when (position) {
                    0 -> {
                        // Posts when disabled is null or false. A column whose search object is
                        // null also yields null here, so it still posts.
                        if (adapter.column.search?.disabled == null || adapter.column.search?.disabled == false)
                            EventBus.getDefault().post(DummyData1())
                    }
                    1 -> {
                        // The order is set before posting so the event's column already carries
                        // it. If sort is null nothing is set, but the event is still posted and
                        // the dialog still dismissed.
                        adapter.column.sort?.order = "ASCENDING"
                        EventBus.getDefault().post(DummyData(position, adapter.column))
                        adapter.dialog.dismiss()
                    }
                    2 -> {
                        adapter.column.sort?.order = "DESCENDING"
                        EventBus.getDefault().post(DummyData(position, adapter.column))
                        adapter.dialog.dismiss()
                    }
                    3 -> {
                        // Rows 3 and 4 send the same column, so subscribers can tell them apart
                        // only by the position carried in the event.
                        EventBus.getDefault().post(DummyData(position, adapter.column))
                        adapter.dialog.dismiss()
                    }
                    4 -> {
                        EventBus.getDefault().post(DummyData(position, adapter.column))
                        adapter.dialog.dismiss()
                    }
                }
            }
            1 -> {
                val adapter = holder as ai.cuddle.adapters.DataDiscoveryAllTransactionsAdapter
                // The From segment is "Detail" when isFromDetail is true and "Ask" otherwise. It
                // is logged before the callback runs.
                AnalyticsHelper.logEventWithSegmentation(
                    "Click_Transaction_Block",
                    AnalyticsHelper.pairsToMap("From" to if (adapter.isFromDetail) "Detail" else "Ask")
                )
                // A null transactions list, a null name or a null displayName throws
                // NullPointerException through the !! operators. A position outside the list makes
                // get throw.
                adapter.callbacks.onDiscoverySelected(adapter.transactions?.get(position)?.name!!, adapter.transactions?.get(position)!!.displayName!!, adapter.isFromDetail)
            }
            2 -> {
                val adapter = holder as ai.cuddle.adapters.EffectivePermissionAdapter
                // Toggles selection. With 2 selected, clicking 2 gives -1 and redraws only row 2.
                // With 2 selected, clicking 5 selects 5 and redraws rows 5 and 2.
                val previous = adapter.selectedPosition
                adapter.selectedPosition = if (previous == position) -1 else position
                if (adapter.selectedPosition != -1) adapter.notifyItemChanged(adapter.selectedPosition)
                adapter.notifyItemChanged(previous)
            }
            3 -> {
                val adapter = holder as ai.cuddle.adapters.PillsAdapterNew
                // Clicking the already selected pill does nothing. The listener gets the pill and
                // its index, and selectedIndex itself is not changed here.
                if (position != adapter.selectedIndex) adapter.listener.onPillSelected(adapter.pills[position], position)
            }
            4 -> {
                val adapter = holder as ai.cuddle.adapters.SuggestedQuestionAdapter
                // Both analytics events are logged even when callbacks is null, because only the
                // callback call is skipped.
                AnalyticsHelper.logEventWithSegmentation("Question_Asked", AnalyticsHelper.pairsToMap("From" to "Suggested questions"))
                AnalyticsHelper.trackMixpanelEvent("Question Asked", AnalyticsHelper.pairsToJson("From" to "Try Instead"))
                adapter.callbacks?.onQuestionAsked(adapter.suggestedQuestions[position])
            }
            else -> {
                val adapter = holder as ai.cuddle.adapters.holders.RecentQuestionAdapter
                AnalyticsHelper.logEventWithSegmentation("Question_Asked", AnalyticsHelper.pairsToMap("From" to "Recent questions"))
                AnalyticsHelper.trackMixpanelEvent("Question Asked", AnalyticsHelper.pairsToJson("From" to "Recent"))
                // A null recentQuestions list throws NullPointerException through !!.
                adapter.callbacks?.onQuestionAsked(adapter.recentQuestions!![position])
            }
        }
    }
}
