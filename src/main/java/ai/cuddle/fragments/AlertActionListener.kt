/*
 * One click listener serves two buttons, with the kind fixed at construction choosing the path.
 * One path hands the alert straight back to the fragment. The other resets the fragment's global
 * callback, then uses a single parent-fragment-manager transaction to drop any earlier selection
 * dialog and show a new one. The new dialog gets two closures, one bound to the alert and one to
 * its follow-up query. The dialog opens only when the alert carries both result attributes and a
 * follow-up query.
 */
package ai.cuddle.fragments

import ai.cuddle.dialog.CuratedAnalysisBOSelectionDialog
import ai.cuddle.models.alert.AlertWraper
import ai.cuddle.sift.R
import android.view.View
import androidx.fragment.app.DialogFragment

// kind 0 handles the analysis summary click, any other kind opens the business object selection dialog
internal class AlertActionListener(
    private val fragment: ShowMoreDiagnosticFragment,
    private val alertWrapper: AlertWraper,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {

            0 -> fragment.showAnalysisDetails(alertWrapper)

            else -> {
                // The reset runs before the checks below, so it happens even when no dialog ends
                // up being shown.
                fragment.globalCallback?.onReset()
                val mFragTransaction = fragment.parentFragmentManager.beginTransaction()
                var prev = fragment.parentFragmentManager.findFragmentByTag("CuratedAnalysisBOSelectionDialog")
                // The old dialog is removed in the same transaction that shows the new one, so at
                // most one dialog with this tag is attached at a time.
                prev?.let {
                    mFragTransaction.remove(it)
                }

                val businessObjects = alertWrapper.alertResponse?.answer?.resultMetadata?.attributes
                // This resolves to the same attributes list as businessObjects, or null when that
                // list is null.
                val businessFilters = if (businessObjects != null) alertWrapper.alertResponse?.answer?.resultMetadata?.attributes else null
                val followUpQuery = alertWrapper.alertResponse?.followUpQuery

                // If either value is missing, nothing is shown and the transaction, including the
                // removal above, is never committed.
                if (businessFilters != null && followUpQuery != null) {
                    fragment.binding!!.analysisPanel.autoAnalysisButton.isEnabled
                    val dialog = CuratedAnalysisBOSelectionDialog.newInstance(followUpQuery, businessFilters, "ASK_FRAGMENT",
                        ShowMoreDiagnosticFragmentRenderOutlierCuratedAnalysisBOSelectionDialogClosure2x1(
                            alertWrapper,
                            fragment
                        ),
                        ShowMoreDiagnosticFragmentRenderOutlierCuratedAnalysisBOSelectionDialogClosure2x2(
                            followUpQuery,
                            fragment
                        )
                    )
                    dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyAppDialog)
                    // show(transaction, tag) adds the dialog and commits the transaction, which
                    // also applies the earlier removal.
                    dialog.show(mFragTransaction, "CuratedAnalysisBOSelectionDialog")
                }
            }
        }
    }
}
