/*
 * Dispatches clicks on NudgesMoreInfoFragment by kind: kinds 0 and 1 send a back press to the
 * hosting activity, and kind 2 or any other value calls the fragment's onActionClick.
 */
package ai.cuddle.fragments

import android.view.View

class NudgesInfoClickListener(
    val fragment: NudgesMoreInfoFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                // A detached fragment has no activity, and in that case the click is ignored.
                val activity = this.fragment.activity
                if (activity != null) {
                    activity.onBackPressed()
                    return
                }
                return
            }
            1 -> {
                val activity = this.fragment.activity
                if (activity != null) {
                    activity.onBackPressed()
                    return
                }
                return
            }
            2 -> {
                this.fragment.onActionClick()
                return
            }
            else -> {
                this.fragment.onActionClick()
                return
            }
        }
    }
}
