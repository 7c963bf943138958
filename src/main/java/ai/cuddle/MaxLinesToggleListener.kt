package ai.cuddle

import android.view.View

class MaxLinesToggleListener(
    val activity: AbstractMainActivity,
    val maxLines: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            if (getViewBinding().expandableText.maxLines == 1) {
                getViewBinding().expandableText.maxLines = maxLines
                getViewBinding().expandableText.setSingleLine(false)
            } else {
                getViewBinding().expandableText.maxLines = 1
                getViewBinding().expandableText.setSingleLine(true)
            }
        }
    }
}
