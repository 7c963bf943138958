/*
 * Handles taps in the diagnostics info dialog: index 0 only dismisses, and any other index
 * dismisses and then passes true to diagnostics onResult.
 */
package ai.cuddle.dialog

import android.view.View

class DiagnosticsMoreInfoClickListener(
    private val dialog: DiagnosticsMoreInfoDialog,
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            DISMISS -> dialog.dismiss()

            else -> {
                dialog.dismiss()
                dialog.diagnostics.onResult(true)
            }
        }
    }

    companion object {
        private const val DISMISS = 0
    }
}
