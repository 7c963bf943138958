/*
 * On each click, toggles the activity's banner text between one line and up to maxLines lines,
 * choosing by whether it currently shows exactly one line.
 */
package ai.cuddle

import android.view.View

class MaxLinesToggleListener(
    val activity: AbstractMainActivity,
    val maxLines: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            if (mainBinding.bannerText.maxLines == 1) {
                mainBinding.bannerText.maxLines = maxLines
                mainBinding.bannerText.setSingleLine(false)
            } else {
                mainBinding.bannerText.maxLines = 1
                mainBinding.bannerText.setSingleLine(true)
            }
        }
    }
}
