/*
 * Funnels clicks from many adapters, custom views, bottom sheets, dialog fragments, a popup menu
 * and tooltip helpers through one listener class. Each secondary constructor fixes a type code
 * from 0 to 22 and stores its argument as target, and onClick casts target back by that code and
 * runs the matching action. The actions include swapping adapter data, starting biometric
 * authentication, dismissing sheets, sending a local broadcast and invoking stored callbacks.
 * Every branch returns right after its action, so one action runs per click. Target state such as
 * a sheet's pivot or a fragment's selections is read only at click time.
 */
package ai.cuddle.adapters

import ai.cuddle.models.answer.explore.GroupVO
import ai.cuddle.models.answer.explore.QueryVO

import android.view.View

/**
 * Shared click listener for several views and fragments. Each instance remembers
 * which behaviour to run ([type]) and the object it acts on ([target]).
 */
class DispatchingClickListener private constructor(
    private val type: Int,
    private val target: Any?
) : View.OnClickListener {

    constructor(target: ai.cuddle.adapters.AutoSuggestAdapter) : this(0, target)
    constructor(target: ai.cuddle.custom.BiometricView) : this(1, target)
    constructor(target: ai.cuddle.custom.CustomDateFrequencyText) : this(2, target)
    constructor(target: ai.cuddle.custom.curatedanalysis.CuratedAnalysisBOListItemView) : this(3, target)
    constructor(target: ai.cuddle.custom.explore.ExploreDropDownView) : this(4, target)
    constructor(target: ai.cuddle.custom.explore.ExploreView) : this(5, target)
    /**
     * Accepting Function0<*> lets any no-argument lambda act as the handler, and the lambda's
     * return value is ignored.
     */
    constructor(target: Function0<*>) : this(6, target)
    /**
     * This is the only constructor that takes a nullable target. Branch 7 uses a safe call, so a
     * null target turns the click into a no-op.
     */
    constructor(target: ai.cuddle.views.ITrackboardView?) : this(7, target)
    constructor(target: ai.cuddle.custom.tracks.TrackedPeriodCrossoverCard) : this(8, target)
    constructor(target: ai.cuddle.fragments.AlternateVisualizationListBottomSheet) : this(9, target)
    constructor(target: ai.cuddle.fragments.AnalysisDetailBottomSheet) : this(10, target)
    constructor(target: ai.cuddle.fragments.AttributeMeasureListFragment) : this(11, target)
    constructor(target: ai.cuddle.fragments.BusinessObjectInterpretationListDialogFragment) : this(12, target)
    constructor(target: ai.cuddle.fragments.DataTooLargeBottomSheet) : this(13, target)
    constructor(target: ai.cuddle.fragments.EditAnswerHelpBottomSheet) : this(14, target)
    constructor(target: androidx.appcompat.widget.PopupMenu) : this(15, target)
    constructor(target: ai.cuddle.fragments.MultiMeasureTrendOptionsBottomSheet) : this(16, target)
    constructor(target: ai.cuddle.fragments.NudgesLearnMore) : this(17, target)
    constructor(target: ai.cuddle.fragments.SettingsBottomSheet) : this(18, target)
    constructor(target: ai.cuddle.fragments.TransactionDetailFragment) : this(19, target)
    constructor(target: ai.cuddle.fragments.UntrackAnswerListDialogFragment) : this(20, target)
    constructor(target: ai.cuddle.onboarding.strategy.ToolTipRenderingStrategy) : this(21, target)
    constructor(target: ai.cuddle.utils.ViewTooltip.TooltipView) : this(22, target)

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val adapter = target as ai.cuddle.adapters.AutoSuggestAdapter
                // Toggle between the two item sets
                adapter.shownItems =
                    if (adapter.shownItems == adapter.secondaryItems) adapter.primaryItems else adapter.secondaryItems
                // The whole list is redrawn because every row may change when the item set is
                // swapped. A shownItems that is neither set switches to the secondary set on the
                // first click.
                adapter.notifyDataSetChanged()
                return
            }
            1 -> {
                val biometricView = target as ai.cuddle.custom.BiometricView
                val biometricPrompt = biometricView.biometricPrompt
                // Both the prompt and its prompt info come from the view, so whatever callback the
                // prompt was built with receives the authentication result.
                biometricPrompt.authenticate(biometricView.promptInfo)
                return
            }
            2 -> {
                val dateFrequencyText = target as ai.cuddle.custom.CustomDateFrequencyText
                dateFrequencyText.iCustomDateFrequencyCallback.onDateFrequencyClicked()
                return
            }
            3 -> {
                val itemView = target as ai.cuddle.custom.curatedanalysis.CuratedAnalysisBOListItemView
                // When itemEnabled is false the click is swallowed without invoking the callback.
                if (itemView.itemEnabled) {
                    itemView.callback.invoke()
                }
                return
            }
            4 -> {
                val dropDownView = target as ai.cuddle.custom.explore.ExploreDropDownView
                val host = dropDownView.interactionListener
                // The show-more interface is checked first. Any other listener is cast to the
                // ask-fragment interface, which throws ClassCastException if it implements
                // neither.
                if (host is ai.cuddle.fragments.callbacks.OnShowMoreFragmentInteractionListener) {
                    val listener = host
                    val group: GroupVO? = dropDownView.group
                    val queries: List<QueryVO>? = group?.queries
                    // A null group or query list, or a list that is not an ArrayList, makes this
                    // cast throw.
                    listener.onExploreDropDownSelected(queries as ArrayList<QueryVO>, "", "", dropDownView)
                } else {
                    val listener = host as ai.cuddle.fragments.AskFragment.OnAskFragmentInteractionListener
                    val group: GroupVO? = dropDownView.group
                    val queries: List<QueryVO>? = group?.queries
                    listener.onExploreQueriesSelected(queries as ArrayList<QueryVO>, "", "", dropDownView)
                }
                return
            }
            5 -> {
                // Hands both the view and the clicked view to the ExploreView companion function,
                // which holds the logic for this case.
                ai.cuddle.custom.explore.ExploreView.onExploreViewClicked(target as ai.cuddle.custom.explore.ExploreView, view)
                return
            }
            6 -> {
                val clickCallback = target as Function0<*>
                clickCallback.invoke()
                return
            }
            7 -> {
                val trackboardView = target as ai.cuddle.views.ITrackboardView?
                trackboardView?.showTrackboard()
                return
            }
            8 -> {
                val card = target as ai.cuddle.custom.tracks.TrackedPeriodCrossoverCard
                // The preference is saved before the view at index 0 of container is removed.
                // Removal is skipped when container is null.
                ai.cuddle.utils.Utility.saveBooleanPreference(ai.cuddle.AskApplication.context, "ONBOARDING_PERIOD_CROSSOVER", true)
                card.container?.removeViewAt(0)
                return
            }
            9 -> {
                val sheet = target as ai.cuddle.fragments.AlternateVisualizationListBottomSheet
                sheet.dismiss()
                return
            }
            10 -> {
                val sheet = target as ai.cuddle.fragments.AnalysisDetailBottomSheet
                sheet.dismiss()
                return
            }
            11 -> {
                val fragment = target as ai.cuddle.fragments.AttributeMeasureListFragment
                fragment.fetchAttributesOrMeasures()
                return
            }
            12 -> {
                val dialogFragment = target as ai.cuddle.fragments.BusinessObjectInterpretationListDialogFragment
                // cancel() runs any cancel listener on the dialog before dismissing it. Nothing
                // happens when the fragment has no dialog.
                dialogFragment.dialog?.cancel()
                return
            }
            13 -> {
                val sheet = target as ai.cuddle.fragments.DataTooLargeBottomSheet
                sheet.dismiss()
                return
            }
            14 -> {
                val sheet = target as ai.cuddle.fragments.EditAnswerHelpBottomSheet
                sheet.dismiss()
                return
            }
            15 -> {
                val popupMenu = target as androidx.appcompat.widget.PopupMenu
                popupMenu.show()
                return
            }
            16 -> {
                val sheet = target as ai.cuddle.fragments.MultiMeasureTrendOptionsBottomSheet
                sheet.dismiss()
                return
            }
            17 -> {
                val fragment = target as ai.cuddle.fragments.NudgesLearnMore
                // The safe call makes this a no-op when the fragment is not attached to an
                // activity.
                fragment.activity?.onBackPressed()
                return
            }
            18 -> {
                val sheet = target as ai.cuddle.fragments.SettingsBottomSheet
                // The sheet is dismissed first. The pivot is then applied only when both
                // tablePivot and globalCallback are non-null, and copying tablePivot to a local
                // lets the null check smart-cast it.
                sheet.dismiss()
                val tablePivot = sheet.tablePivot
                if (tablePivot != null) sheet.globalCallback?.onPivotApplied(tablePivot)
                return
            }
            19 -> {
                val fragment = target as ai.cuddle.fragments.TransactionDetailFragment
                // binding!! throws NullPointerException if the fragment's binding is null.
                // Otherwise the search text is cleared and transactionFilters is reset to an empty
                // map.
                val binding = fragment.binding!!
                binding.searchField.setText("")
                fragment.mainViewModel?.let { it.transactionFilters.value = emptyMap() }
                return
            }
            20 -> {
                val fragment = target as ai.cuddle.fragments.UntrackAnswerListDialogFragment
                fragment.dismiss()
                // The broadcast is sent only when at least one trackboard was selected. Names are
                // joined with joinToString's default ", " separator, so selecting A and B sends
                // "A, B".
                if (!fragment.selectedTrackboards.isEmpty()) {
                    val intent = android.content.Intent("REMOVE_FROM_TRACK_BROADCAST_ACTION")
                    intent.putExtra("INSIGHT_ID", fragment.insightId)
                    intent.putExtra("TRACKBOARD_NAME", fragment.selectedTrackboards.joinToString())
                    intent.putExtra("SOURCE", fragment.source)
                    val context: android.content.Context? = fragment.context
                    // Falls back to the application context when the fragment has no context, so
                    // the broadcast is still sent.
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context ?: ai.cuddle.AskApplication.context).sendBroadcast(intent)
                }
                return
            }
            21 -> {
                val strategy = target as ai.cuddle.onboarding.strategy.ToolTipRenderingStrategy
                // Runs the click callback stored in the strategy's tooltip config.
                strategy.tooltipConfig.clickCallback.invoke()
                return
            }
            else -> {
                // Type 22 and any other unmatched code land here and are cast to TooltipView.
                ai.cuddle.utils.ViewTooltip.TooltipView.onTooltipClicked(target as ai.cuddle.utils.ViewTooltip.TooltipView, view)
                return
            }
        }
    }
}
