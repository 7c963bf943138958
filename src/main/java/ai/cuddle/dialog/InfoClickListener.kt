/*
 * Handles taps in AdditionalInformationDialog. Mode 0 dismisses it, mode 1 explains the card
 * period, mode 2 explains the data-through date, and any other value explains the interpretation.
 */
package ai.cuddle.dialog

import ai.cuddle.sift.R
import android.view.View

// Mode 0 closes the dialog; the other modes show an explanation next to the tapped view.
class InfoClickListener(
    val dialog: AdditionalInformationDialog,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                val message = dialog.getString(R.string.CARD_DETAIL_CONTROLLER_SECTION_CARD_PERIOD_MESSAGE)
                dialog.showInfo(view, message)
            }
            2 -> {
                val message = dialog.getString(R.string.INFO_DATA_THROUGH)
                dialog.showInfo(view, message)
            }
            else -> {
                // Any mode above 2, and any negative mode, falls through to this message.
                val message = dialog.getString(R.string.CARD_DETAIL_CONTROLLER_SECTION_INTERPRETATION_MESSAGE)
                dialog.showInfo(view, message)
            }
        }
    }
}
