package ai.cuddle.fragments

import android.view.View

class NudgesInfoClickListener(
    val companion: NudgesMoreInfoFragment,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.position) {
            0 -> {
                val activity = this.companion.activity
                if (activity != null) {
                    activity.onBackPressed()
                    return
                }
                return
            }
            1 -> {
                val activity = this.companion.activity
                if (activity != null) {
                    activity.onBackPressed()
                    return
                }
                return
            }
            2 -> {
                this.companion.onActionClick()
                return
            }
            else -> {
                this.companion.onActionClick()
                return
            }
        }
    }
}
