/*
 * Shows a diagnostic from an explore answer in the shared show-more diagnostic screen, with the
 * analysis panel hidden. The view loads from a sticky ExploreDiagnosticsAnswerEvent instead of an
 * alert discovery event. Its query is wrapped in an alert response and passed to the shared alert
 * presenter.
 */
package ai.cuddle.fragments

import ai.cuddle.event.wrapper.AlertDiscoveryEvent
import ai.cuddle.event.wrapper.ExploreDiagnosticsAnswerEvent
import ai.cuddle.models.alert.AlertMinifiedResponse
import ai.cuddle.models.answer.DiagnosticQuery
import android.view.View
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShowMoreExploreDiagnosticsFragment() : ShowMoreDiagnosticFragment(false) {

    // Set by the first explore event handled; later sticky deliveries are ignored
    @JvmField
    var source: String? = null

    /**
     * The animate flag is ignored, and both the panel and its auto-analysis button are hidden at
     * once.
     */
    override fun hideExtraControls(animate: Boolean) {
        binding!!.analysisPanel.root.visibility = View.GONE
        binding!!.analysisPanel.autoAnalysisButton.visibility = View.GONE
    }

    override fun hideActionButton() {
        binding!!.analysisPanel.root.visibility = View.GONE
    }

    /**
     * Because the subscription is sticky, an event posted before this fragment registers is still
     * delivered to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Suppress("UNUSED")
    fun loadDiagnosticsViewForExplore(exploreDiagnosticsAnswerEvent: ExploreDiagnosticsAnswerEvent) {
        if (source == null) {
            source = exploreDiagnosticsAnswerEvent.exploreAnswerClickEvent.source
            // The query must be a DiagnosticQuery, or this cast throws.
            val diagnosticQuery = exploreDiagnosticsAnswerEvent.exploreAnswerClickEvent.query as DiagnosticQuery
            binding!!.subtitleText.text = diagnosticQuery.notificationText ?: ""
            // Only the query is set on the response, so it can go through the same presenter path
            // as an alert.
            val alertMinifiedResponse = AlertMinifiedResponse()
            alertMinifiedResponse.query = diagnosticQuery
            binding!!.animationView.visibility = View.VISIBLE
            binding!!.animationView.playAnimation()
            alertsPresenter.showAlert(alertMinifiedResponse)
        }
    }

    /**
     * The parent's handler is overridden with an empty body, so alert discovery events load
     * nothing here.
     */
    @Suppress("UNUSED")
    override fun loadDiagnosticView(alertDiscoveryEvent: AlertDiscoveryEvent) {}
}
