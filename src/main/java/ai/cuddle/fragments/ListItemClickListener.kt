/*
 * Handles clicks on rows in three different list dialogs with one class. Each public constructor
 * stores a fixed id (0, 1 or 2) and packs its collaborators into the untyped slots companion,
 * companion1 and companion2 in its own order, and onClick casts those slots back according to the
 * id. Case 0 reports and applies a chosen alternate visualization, case 1 passes a chosen
 * interpretation to the dialog's listener, and case 2 reveals a row's remove button. The slot
 * order in a constructor and the casts in onClick must change together, or clicks fail with
 * ClassCastException.
 */
package ai.cuddle.fragments

import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.event.wrapper.AlternateVisEvent
import ai.cuddle.sift.R
import android.view.View
import android.view.ViewGroup
import com.transitionseverywhere.Slide
import com.transitionseverywhere.TransitionManager
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * Private, so only the three typed constructors can choose an id and its slot layout.
 */
class ListItemClickListener private constructor(
    val id: Int,
    val companion: Any,
    val companion1: Any,
    val companion2: Any,
    val position: Int
) : View.OnClickListener {
    /**
     * id 0 holds the sheet, then the adapter, then the ObjectRef whose element supplies the To
     * label.
     */
    constructor(
        alternateVisualizationListBottomSheet: AlternateVisualizationListBottomSheet,
        altVisAdapter: AlternateVisualizationListBottomSheet.AltVisAdapter,
        objectRef: Ref.ObjectRef<*>,
        position: Int
    ) : this(0, alternateVisualizationListBottomSheet, altVisAdapter, objectRef, position)

    /**
     * id 1 holds the dialog, then the view holder in companion1 and the adapter in companion2,
     * which is the reverse of their argument order.
     */
    constructor(
        businessObjectInterpretationListDialogFragment: BusinessObjectInterpretationListDialogFragment,
        position: Int,
        childViewHolder: BusinessObjectInterpretationListDialogFragment.ChildViewHolder,
        interpretationChildAdapter: BusinessObjectInterpretationListDialogFragment.BusinessObjectChildAdapter
    ) : this(1, businessObjectInterpretationListDialogFragment, childViewHolder, interpretationChildAdapter, position)

    /**
     * id 2 puts the view holder first, then the adapter, and the dialog last in companion2.
     */
    constructor(
        viewHolder: UntrackAnswerListDialogFragment.ViewHolder,
        untrackAnalysisAdapter: UntrackAnswerListDialogFragment.UntrackAdapter,
        position: Int,
        untrackAnswerListDialogFragment: UntrackAnswerListDialogFragment
    ) : this(2, viewHolder, untrackAnalysisAdapter, untrackAnswerListDialogFragment, position)

    override fun onClick(view: View) {
        when(id) {
            0 -> {
                val alternateVisualizationListBottomSheet = companion as AlternateVisualizationListBottomSheet
                val sourceFragment: String? = null
                var str = "Detail"
                if (sourceFragment.equals("ASK_FRAGMENT")) {
                    str = "Ask"
                }
                // The From label comes from the adapter's first item and the To label from the
                // string in the ObjectRef, both passed through visualizationLabel.
                AnalyticsHelper.logEventWithSegmentation(
                    "Alternate_Visualization_Click",
                    AnalyticsHelper.buildEventParams(
                        arrayOf(
                            Pair("From", alternateVisualizationListBottomSheet.visualizationLabel(
                                (companion1 as AlternateVisualizationListBottomSheet.AltVisAdapter).items!![0]
                            )),
                            Pair("To", alternateVisualizationListBottomSheet.visualizationLabel(
                                (companion2 as Ref.ObjectRef<*>).element as String?
                            )),
                            Pair("Source", str)
                        )
                    )
                )
                val curatedAnalysis: String? = null
                val visualization = (companion1 as AlternateVisualizationListBottomSheet.AltVisAdapter).items!![position]
                if (curatedAnalysis != null) {
                    AnalyticsHelper.trackMixpanelEvent(
                        "Viz Change",
                        AnalyticsHelper.generateAnalyticsProps(arrayOf(Pair("From", curatedAnalysis), Pair("To", visualization)))
                    )
                }
                AnalyticsHelper.trackMixpanelEvent("Analysis Done", AnalyticsHelper.generateAnalyticsProps(
                    arrayOf(
                        Pair("Type", "Visualization")
                    )
                ))
                // The selected visualization is published on the default EventBus, and the sheet
                // is dismissed only after the post.
                EventBus.getDefault().post(
                    AlternateVisEvent(
                        (companion1 as AlternateVisualizationListBottomSheet.AltVisAdapter).items!![position],
                        null,
                        0
                    )
                )
                alternateVisualizationListBottomSheet.dismiss()
                return
            }
            1 -> {
                val dialogFragment = companion as BusinessObjectInterpretationListDialogFragment
                val listener = dialogFragment.interpretationChangeListener
                // Without a listener the click is ignored and the dialog stays open.
                if (listener != null) {
                    val order = position
                    val viewHolder = companion1 as BusinessObjectInterpretationListDialogFragment.ChildViewHolder
                    // Order is the clicked position, and Attribute is the text shown in that row.
                    AnalyticsHelper.logEventWithSegmentation(
                        "Dropdown_Attribute_Selection",
                        AnalyticsHelper.buildEventParams(arrayOf(Pair("Order", order.toString()), Pair("Attribute", viewHolder.binding.attributeName.text.toString())))
                    )
                    // The listener gets the adapter item at the clicked position, so that position
                    // must still index the adapter's items.
                    listener.onInterpretationChanged((companion2 as BusinessObjectInterpretationListDialogFragment.BusinessObjectChildAdapter).items[order])
                    dialogFragment.dismiss()
                    return
                }
                return
            }
            else -> {
                val viewHolder = companion as UntrackAnswerListDialogFragment.ViewHolder
                val slide = Slide(5)
                // The delayed transition on the row makes the visibility change below animate as a
                // slide.
                TransitionManager.beginDelayedTransition(viewHolder.itemView as ViewGroup, slide)
                viewHolder.removeButton.visibility = View.VISIBLE
                (companion1 as UntrackAnswerListDialogFragment.UntrackAdapter).items[position].isSelected = true
                // A row whose remUpId is already in deletingIds gets a disabled button with the
                // deleting text; any other row gets an enabled button with the remove text.
                if ((companion2 as UntrackAnswerListDialogFragment).deletingIds.contains((companion1 as UntrackAnswerListDialogFragment.UntrackAdapter).items[position].remUpId!!)) {
                    viewHolder.removeButton.isEnabled = false
                    viewHolder.removeButton.text = companion2.getText(R.string.DELETING_NUDGES_CONFIRMATION)
                    return
                }
                viewHolder.removeButton.text = companion2.getText(R.string.REMOVE_CTA)
                viewHolder.removeButton.isEnabled = true
                return
            }
        }
    }
}
