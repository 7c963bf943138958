/*
 * Shows the user's nudges in a swipeable list fed by the activity-scoped NudgesViewModel, and
 * hands taps and empty-state actions to the host when the host implements the interaction
 * listener. onAttach picks up that listener and builds a DiagnosticPresenter, which also goes to
 * the host when the host is an AbstractMainActivity. onViewCreated then wires the adapter, the
 * swipe helper, six click listeners and five LiveData observers, and starts observing active
 * alerts. Deletion goes through a confirmation dialog, whose answers come back here as
 * IDeleteNudgesCallback calls. The loader and the refresh spinner change only through setLoading,
 * which does nothing while the fragment is not added.
 */
package ai.cuddle.fragments

import ai.cuddle.adapters.DiagnosticAdapter
import ai.cuddle.data.viewmodels.NudgesViewModel
import ai.cuddle.databinding.FragmentDiagnosticBinding
import ai.cuddle.dialog.DeleteNudgesConfirmationDialog
import ai.cuddle.dialog.IDeleteNudgesCallback
import ai.cuddle.event.wrapper.AlertDiscoveryEvent
import ai.cuddle.models.alert.AlertMinifiedResponse
import ai.cuddle.presenter.DiagnosticPresenter
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import ai.cuddle.utils.showDialogSafely
import ai.cuddle.views.DiagnosticView
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus

/**
 * The Insights tab: the user's nudges grouped by day, swipe left to delete one nudge or a day,
 * and the empty states (ask a question, learn more, manage follows).
 */
class DiagnosticFragment : Fragment(), DiagnosticView, IDeleteNudgesCallback {

    /**
     * Implemented by the host context. Of these methods, this fragment itself calls only
     * onAlertSelected and onEmptyStateAction, and each one replaces the fragment's own navigation
     * to a new screen.
     */
    interface OnDiagnosticFragmentInteractionListener {
        fun onAlertSelected(alert: AlertMinifiedResponse)
        fun updateUnreadNudgesCount(count: Int)
        fun onNudgesDeleted(date: String)
        fun onAllNudgesDeleted()
        fun onAlertsLoaded()
        fun onAskQuestion()
        fun onLearnMore()
        fun onEmptyStateAction(fromAction: Boolean)
    }

    /**
     * Set in onCreateView; every view access goes through it, so it must not be read before the
     * view exists.
     */
    lateinit var binding: FragmentDiagnosticBinding
    /**
     * Scoped to the activity, so every fragment of that activity that asks for it shares the same
     * alerts and delete results.
     */
    val nudgesViewModel: NudgesViewModel by activityViewModels()
    /**
     * Null when the host does not implement the interface, and cleared again in onDetach; callers
     * then fall back to opening screens themselves.
     */
    var listener: OnDiagnosticFragmentInteractionListener? = null
    var presenter: DiagnosticPresenter? = null
    var diagnosticAdapter: DiagnosticAdapter? = null
    var deleteDialog: DeleteNudgesConfirmationDialog? = null

    val backgroundPaint = Paint()
    val deletePaint = Paint()
    val backgroundAlpha = 255
    /**
     * Converted from 24dp and 16dp once, when the fragment instance is constructed.
     */
    val iconSize = Utility.dpToPx(24)
    val iconMargin = Utility.dpToPx(16)

    fun getViewModel(): NudgesViewModel = nudgesViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null for a host that does not implement the listener, instead of
        // throwing.
        listener = context as? OnDiagnosticFragmentInteractionListener
        // A new presenter is built on every attach, and an AbstractMainActivity host gets the same
        // instance, so both sides share one presenter.
        presenter = DiagnosticPresenter(this, context)
        (context as? ai.cuddle.AbstractMainActivity)?.diagnosticPresenter = presenter
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDiagnosticBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with an empty list that the observers below fill; row taps go to openAlert.
        diagnosticAdapter = DiagnosticAdapter(ArrayList()) { openAlert(it) }
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = diagnosticAdapter
        // Swipe gestures on the rows are handled by a callback built around this fragment.
        ItemTouchHelper(DiagnosticFragmentEnableSwipeToDeleteCallbackClosure(this)).attachToRecyclerView(binding.listView)
        binding.refreshLayout.setOnRefreshListener { reload() }

        // Each button gets its own listener, told apart by an index from 0 to 5.
        binding.askButton.setOnClickListener(DiagnosticClickListener(this, 0))
        binding.askQuestionText.setOnClickListener(DiagnosticClickListener(this, 1))
        binding.emptyActionButton.setOnClickListener(DiagnosticClickListener(this, 2))
        binding.learnMoreButton.setOnClickListener(DiagnosticClickListener(this, 3))
        binding.learnMoreText.setOnClickListener(DiagnosticClickListener(this, 4))
        binding.actionButton.setOnClickListener(DiagnosticClickListener(this, 5))

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and fresh ones replace them when the view is recreated. alerts has two observers, with
        // indices 0 and 1.
        nudgesViewModel.alerts.observe(viewLifecycleOwner, DiagnosticObserver(this, 0))
        nudgesViewModel.alerts.observe(viewLifecycleOwner, DiagnosticObserver(this, 1))
        nudgesViewModel.deleteResult.observe(viewLifecycleOwner, DiagnosticObserver(this, 2))
        nudgesViewModel.deleteSuccess.observe(viewLifecycleOwner, DiagnosticObserver(this, 3))
        nudgesViewModel.alertItems.observe(viewLifecycleOwner, DiagnosticObserver(this, 4))
        // The adapter is still empty here, so this makes the loader visible.
        setLoading(true)
        nudgesViewModel.observeActiveAlerts()
        // A deferred action runs on the main looper 3000 ms after the view is created.
        Handler(Looper.getMainLooper()).postDelayed(FragmentDeferredAction(this), 3000)
    }

    /** Shown as the Insights tab: follows the nudges if the notifications database was not open before. */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can be set before the fragment is attached, and at that point the
        // activity-scoped view model cannot be reached; the isAdded check covers that case.
        if (isVisibleToUser && isAdded) nudgesViewModel.observeActiveAlerts()
    }

    /** Asks to delete the nudges [ids] (comma separated) of row [position]; [title] names the day when it is a day's header. */
    fun deleteAlerts(ids: String, position: Int, title: String?) {
        val dialog = DeleteNudgesConfirmationDialog.newInstance(ids, position, title)
        dialog.callback = this
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyAppDialog)
        // Keeps a reference to the last dialog shown.
        deleteDialog = dialog
        dialog.showDialogSafely(parentFragmentManager, "DELETE_NUDGES_DIALOG")
    }

    override fun onNudgeDeleted(nudgeId: String) {
        // The view model performs the delete and reports the outcome through deleteResult and
        // deleteSuccess, both of which this fragment observes.
        nudgesViewModel.deleteNudge(nudgeId)
    }

    override fun onNudgeRemoved(position: Int) {
        // Rebinding the row returns a swiped item to its resting layout.
        diagnosticAdapter?.notifyItemChanged(position)
    }

    fun setLoading(loading: Boolean) {
        if (!isAdded) return
        // The loader shows only while loading with an empty list. For example, loading with 3 rows
        // keeps it hidden so the rows stay visible, while loading with 0 rows shows it.
        val hasItems = (diagnosticAdapter?.itemCount ?: 0) > 0
        binding.loader.visibility = if (loading && !hasItems) View.VISIBLE else View.GONE
        // Only switching loading off stops the pull-to-refresh spinner; switching it on leaves the
        // spinner as it is.
        if (!loading) binding.refreshLayout.isRefreshing = false
    }

    /** Manage the followed business areas: the host screen does it, else this tab opens it. */
    fun onActionClick() {
        val listener = listener
        if (listener != null) {
            listener.onEmptyStateAction(true)
            return
        }
        // Without a host listener, ManageNudgesFragment is added on top of this one in the same
        // container (this fragment's id). It goes on the back stack, so Back returns here.
        parentFragmentManager.beginTransaction()
            .add(id, ManageNudgesFragment(), "MANAGE_NUDGES_FRAGMENT")
            .addToBackStack(null)
            .commit()
    }

    override fun showLoading(loading: Boolean) = setLoading(loading)

    override fun hideLoading() = setLoading(false)

    /**
     * showNoAlerts and showRetry both end here, so all three show the same three groups.
     */
    override fun showEmptyState() {
        if (!isAdded) return
        setLoading(false)
        binding.emptyStateGroup.visibility = View.VISIBLE
        binding.emptyNudgeGroup.visibility = View.VISIBLE
        binding.emptyMessageGroup.visibility = View.VISIBLE
    }

    override fun showNoAlerts() = showEmptyState()

    override fun showRetry() = showEmptyState()

    override fun showError() {
        showMessage(getString(R.string.SOMETHING_WENT_WRONG))
    }

    override fun showMessage(message: String) {
        setLoading(false)
        // When the fragment is detached no toast appears, but the loader has already been hidden.
        Toast.makeText(context ?: return, message, Toast.LENGTH_SHORT).show()
    }

    override fun showContent() {
        setLoading(false)
        // Only reveals the list container; the empty-state groups are not hidden here.
        binding.alertsContainer.visibility = View.VISIBLE
    }

    override fun clearAlerts() {
        diagnosticAdapter?.items?.clear()
        diagnosticAdapter?.notifyDataSetChanged()
    }

    override fun refreshAlerts() {
        diagnosticAdapter?.notifyDataSetChanged()
    }

    override fun setRefreshing(refreshing: Boolean) {
        if (isAdded) binding.refreshLayout.isRefreshing = refreshing
    }

    override fun reload() {
        val alerts = nudgesViewModel.alerts.value
        // Pull-to-refresh republishes the alerts the view model already holds and fetches nothing.
        // If no value exists yet, only the spinner stops.
        if (alerts != null) nudgesViewModel.publishNudges(alerts)
        setRefreshing(false)
    }

    override fun openAlert(alertMinifiedResponse: AlertMinifiedResponse) {
        // The alert is handed to the view model before it is displayed.
        nudgesViewModel.submitAlert(alertMinifiedResponse)
        showAlertDetail(alertMinifiedResponse)
    }

    /** The insight in full: the host screen shows it, else this tab opens it. */
    override fun showAlertDetail(alertMinifiedResponse: AlertMinifiedResponse) {
        val listener = listener
        if (listener != null) {
            listener.onAlertSelected(alertMinifiedResponse)
            return
        }
        val event = AlertDiscoveryEvent()
        event.alertMinifiedResponse = alertMinifiedResponse
        // The sticky post keeps the event, so ShowMoreDiagnosticFragment can still receive it when
        // it registers after being added. The new fragment is then added over this one on the back
        // stack.
        EventBus.getDefault().postSticky(event)
        parentFragmentManager.beginTransaction()
            .add(id, ShowMoreDiagnosticFragment(), "SHOW_MORE_DIAGNOSTIC_FRAGMENT")
            .addToBackStack(null)
            .commit()
    }
}
