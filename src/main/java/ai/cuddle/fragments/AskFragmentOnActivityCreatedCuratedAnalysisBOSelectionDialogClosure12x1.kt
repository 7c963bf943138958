package ai.cuddle.fragments

import ai.cuddle.models.AnswerDomain

/** Hands the answer back to the fragment when the dialog's action is chosen. */
internal class AskFragmentOnActivityCreatedCuratedAnalysisBOSelectionDialogClosure12x1(
    private val fragment: AskFragment,
    private val domain: AnswerDomain?
) : (() -> Unit) {
    override fun invoke() {
        // The domain must be non-null by the time the action runs, or this throws.
        fragment.handleCuratedAnalysisSelection(domain!!)
    }
}
