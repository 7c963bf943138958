/*
 * Handles taps on rows in two dialogs. The constructor picks the mode and stores owner, holder and
 * position as untyped fields, which onClick casts back. In the trackboard picker a tap flips the
 * row's radio button. When the button turns on, the row is colored, AddToTrackService is started,
 * a sticky TrackEvent is posted and the dialog is dismissed. When it turns off,
 * RemoveFromTrackService is started and a sticky UntrackEvent is posted. In the timezone list a
 * tap stores the chosen item, rebinds the rows and starts loading unless a confirmation is already
 * running, a state that DialogActionRunnable mode 1 later clears.
 */
package ai.cuddle.dialog

import ai.cuddle.AskApplication
import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.event.wrapper.TrackEvent
import ai.cuddle.event.wrapper.UntrackEvent
import ai.cuddle.service.AddToTrackService
import ai.cuddle.service.RemoveFromTrackService
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import org.greenrobot.eventbus.EventBus

// Row click handler shared by the trackboard picker (mode 0) and the timezone list (mode 1).
class DialogRowClickListener : View.OnClickListener {
    /**
     * 0 means the trackboard picker and 1 the timezone list; only the constructors set it.
     */
    val mode: Int
    val owner: Any
    /**
     * In mode 1 this holds the TimeZoneAdapter, not a view holder.
     */
    val holder: Any
    /**
     * Index into the adapter's items, used as it is; it must still be inside the list when the
     * click arrives, or the lookup throws.
     */
    val position: Int

    constructor(owner: AddToTrackDialog.TrackboardNamesAdapter, holder: AddToTrackDialog.TrackboardNameViewHolder, position: Int) {
        this.mode = 0
        this.owner = owner
        this.holder = holder
        this.position = position
    }

    constructor(owner: TimezoneSettingDialog, holder: TimezoneSettingDialog.TimeZoneAdapter, position: Int) {
        this.mode = 1
        this.owner = owner
        this.holder = holder
        this.position = position
    }

    override fun onClick(view: View) {
        // This stays null unless the dialog has an answerDomain with a response, and it is sent
        // only in the untrack path.
        var insightID: String? = null
        when (mode) {
            0 -> {
                val adapter = owner as AddToTrackDialog.TrackboardNamesAdapter
                val row = holder as AddToTrackDialog.TrackboardNameViewHolder
                val radioButton = row.radioButton
                // The click toggles the button itself, so the test below reads the new state:
                // checked means add, unchecked means remove.
                radioButton.isChecked = !radioButton.isChecked
                if (row.radioButton.isChecked) {
                    // Themed colors when design tokens are loaded, resource colors otherwise
                    if (AskApplication.getTokens2() != null) {
                        row.title.setTextColor(Utility.parseColor(AskApplication.getTokens2()!!.textInteractive))
                        CompoundButtonCompat.setButtonTintList(
                            row.radioButton,
                            ColorStateList.valueOf(
                                Utility.parseColor(AskApplication.getTokens2()!!.iconInteractive)
                            )
                        )
                    } else {
                        val title = row.title
                        val ui_interactive: Int = R.color.ui_interactive
                        title.setTextColor(ContextCompat.getColor(AskApplication.context, ui_interactive))
                        // The dialog's context is used when it is not null, and the application
                        // context otherwise.
                        CompoundButtonCompat.setButtonTintList(row.radioButton,
                                ColorStateList
                                        .valueOf(
                                                ContextCompat.getColor(
                                                        adapter
                                                                .dialog
                                                                .context?:AskApplication.context,
                                                        ui_interactive
                                                )
                                        )
                        )
                    }
                    val dialog = adapter.dialog
                    // The id and name come from the tapped item and travel in the TrackEvent, not
                    // in the service intent.
                    val trackId = adapter.items[position].trackboardId
                    val trackboardName = adapter.items[position].trackboardName
                    AnalyticsHelper.logEventWithSegmentation("Add_To_Existing_Track")
                    val intent =
                            Intent(AskApplication.context, AddToTrackService::class.java)
                    // SOURCE is the only extra on this intent; the trackboard and the insight
                    // reach subscribers through the sticky event posted next.
                    intent.putExtra("SOURCE", dialog.source)
                    dialog.getActivity()?.startService(intent)
                    val answerDomain = dialog.answerDomain
                    // A single answerDomain takes precedence. Only without it are the dialog's
                    // trackedInsights sent, and when that list is empty no event is posted.
                    if (answerDomain != null) {
                        // postSticky keeps the last event of this type available to subscribers
                        // that register later, even after the dialog has been dismissed.
                        EventBus.getDefault().postSticky(
                                TrackEvent(
                                        answerDomain,
                                        trackboardName,
                                        trackId
                                )
                        )
                    } else {
                        val trackedInsight = dialog.trackedInsights
                        if (trackedInsight.isNotEmpty()) {
                            EventBus.getDefault().postSticky(
                                    TrackEvent(
                                            trackedInsight,
                                            trackboardName,
                                            trackId
                                    )
                            )
                        }
                    }
                    adapter.dialog.dismiss()
                    // Returning here keeps the unselect code below from running for a row that was
                    // just checked.
                    return
                }
                // Reached only when the toggle left the button unchecked, and the dialog stays
                // open on this path.
                row.title.setTextColor(ContextCompat.getColor(AskApplication.context, R.color.ink))
                val dialog = adapter.dialog
                val trackId = adapter.items[position].trackboardId
                val intent = Intent(
                        AskApplication.context,
                        RemoveFromTrackService::class.java
                )
                // This extra is set only on the remove path; the add intent carries SOURCE alone.
                intent.putExtra("IS_SHOW_REMOVE_FROM_TRACKBOARD_BROADCAST", true)
                intent.putExtra("SOURCE", dialog.source)
                var activity = dialog.getActivity()
                activity?.startService(intent)
                val instance = EventBus.getDefault()
                var answerDomain = dialog.answerDomain
                if (answerDomain != null) {
                    insightID = answerDomain.response?.insightID
                }
                // insightID may be null here, for example when the dialog uses trackedInsights
                // instead of an answerDomain, and the event also carries answerDomain itself.
                instance.postSticky(
                        UntrackEvent(
                                insightID,
                                trackId,
                                dialog.answerDomain
                        )
                )
                // The unchecked button gets the text_04 tint, taken from the dialog's context or,
                // when that is null, the application context.
                ColorStateList.valueOf(
                        ContextCompat.getColor(
                                adapter
                                        .dialog
                                        .context?:AskApplication.context,
                                R.color.text_04
                        )
                ).apply {
                    CompoundButtonCompat.setButtonTintList(
                            radioButton,
                            this)
                }
            }
            1 -> {
                val dialog = owner as TimezoneSettingDialog
                val adapter = holder as TimezoneSettingDialog.TimeZoneAdapter
                // The choice is stored on the dialog first, and then every row is rebound.
                dialog.selected = adapter.items[position]
                adapter.notifyDataSetChanged()
                // While isConfirming is true, a tap changes only the selection.
                // DialogActionRunnable mode 1 resets the flag to false and hides the indicator.
                if (!dialog.isConfirming) {
                    val loadingIndicator = dialog.binding.loadingIndicator
                    loadingIndicator?.visibility = View.VISIBLE
                    dialog.binding.loadingIndicator?.playAnimation()
                    dialog.showLoading()
                }
            }
        }
    }
}
