package ai.cuddle.fragments

import ai.cuddle.models.alert.AlertWraper

// Opens the follow-up only when the alert carries a follow-up query.
internal class ShowMoreDiagnosticFragmentRenderOutlierCuratedAnalysisBOSelectionDialogClosure2x1(
    val wrapper: AlertWraper,
    val fragment: ShowMoreDiagnosticFragment,
) : () -> Unit {
    override fun invoke() {
        val alertResponse = wrapper.alertResponse
        // Nothing happens when the wrapper has no response or the response has no follow-up query.
        if (alertResponse?.followUpQuery != null) {
            this.fragment.openFollowUp(wrapper)
        }
    }
}
