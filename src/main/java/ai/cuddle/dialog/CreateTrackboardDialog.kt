/*
 * Names a new trackboard from data that arrives as a sticky CreateTrackDialogEvent on EventBus.
 * The dialog receives that event when it registers in onStart and removes it at once. create
 * checks the name, logs analytics, starts AddToTrackService with the event's source, posts a
 * sticky TrackEvent and dismisses. close dismisses and, when the event's
 * callChooseTrackboardOnDismiss is set, shows AddToTrackDialog with a sticky AddToTrackDialogEvent
 * built from the same event.
 */
package ai.cuddle.dialog

import ai.cuddle.AskApplication
import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.databinding.CreateTrackboardDialogBinding
import ai.cuddle.event.wrapper.AddToTrackDialogEvent
import ai.cuddle.event.wrapper.CreateTrackDialogEvent
import ai.cuddle.event.wrapper.TrackEvent
import ai.cuddle.service.AddToTrackService
import ai.cuddle.sift.R
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Names a new trackboard and adds the answer (or the bulk selection) of the sticky
 * [CreateTrackDialogEvent] to it; closing it goes back to the board picker when the event asks so.
 */
class CreateTrackboardDialog : DialogFragment() {

    private var binding: CreateTrackboardDialogBinding? = null
    private var event: CreateTrackDialogEvent? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = CreateTrackboardDialogBinding.inflate(inflater, container, false)
        binding = created
        created.closeIcon.setOnClickListener { close() }
        created.createButton.setOnClickListener { create() }
        return created.root
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if a subscriber registers twice, and onStart can run again after onStop,
        // hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // While the dialog is stopped no events arrive; a sticky event posted meanwhile is
        // delivered on the next registration.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onCreateTrackDialogEvent(event: CreateTrackDialogEvent) {
        // Removing the sticky event keeps it from reaching a later subscriber a second time.
        EventBus.getDefault().removeStickyEvent(event)
        this.event = event
    }

    private fun create() {
        val input = binding?.nameInput ?: return
        // A name made only of spaces trims to empty and counts as missing.
        val name = input.passwordEditTextView.text.toString().trim()
        // The error shows before the event check, so an empty name shows it even when no event has
        // arrived.
        input.setErrorVisible(name.isEmpty())
        // Without an event, nothing is created and the dialog stays open.
        val current = event ?: return
        if (name.isEmpty()) return
        AnalyticsHelper.logEventWithDefaults("Add_To_New_Track")
        // The service is started first, and the TrackEvent is posted as sticky so that a
        // subscriber registering afterwards still receives it.
        val intent = Intent(AskApplication.context, AddToTrackService::class.java)
        intent.putExtra("SOURCE", current.source)
        activity?.startService(intent)
        val domain = current.pillsDomain
        EventBus.getDefault().postSticky(
            if (domain != null) TrackEvent(domain, name, null) else TrackEvent(current.insightSet, name, null)
        )
        dismiss()
    }

    private fun close() {
        val current = event
        // Read before dismiss, while the fragment is still attached, because parentFragmentManager
        // throws once it is detached.
        val manager = parentFragmentManager
        dismiss()
        if (current != null && current.callChooseTrackboardOnDismiss) {
            val picker = AddToTrackDialog()
            picker.setStyle(STYLE_NO_TITLE, R.style.MyAppDialog)
            picker.show(manager, "dialog")
            // The sticky event is posted after show, so the picker still gets it when it registers
            // later.
            EventBus.getDefault().postSticky(AddToTrackDialogEvent(current.pillsDomain, current.source, current.insightSet))
        }
    }
}
