package ai.cuddle.activities

import ai.cuddle.analytics.AnalyticsHelper

import android.view.View

/**
 * Click listener for the back arrow (mode 0) and the save button (any other mode)
 */
internal class EditAnswerClickListener(
    private val activity: EditAnswerActivity,
    private val mode: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            // Going through onBackPressed keeps the unsaved-changes prompt for the header arrow.
            0 -> this.activity.onBackPressed()
            else -> {
                // The click is tracked before the save is started.
                AnalyticsHelper.trackMixpanelEvent(
                    "Save Answer State", null
                )
                this.activity.showMoreTrackPresenter.saveAnswerState()
            }
        }
    }
}
