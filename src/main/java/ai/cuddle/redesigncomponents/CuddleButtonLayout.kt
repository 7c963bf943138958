package ai.cuddle.redesigncomponents

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The app's button: a layout that holds the button's content and is enabled or disabled as one. */
class CuddleButtonLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun setIsButtonEnable(enable: Boolean) {
        isEnabled = enable
        isClickable = enable
        alpha = if (enable) 1f else 0.5f
    }

    private var negativeInteraction: Boolean = false

    fun getIsButtonEnable(): Boolean = isEnabled

    /** A negative interaction shows the button in its inactive style. */
    fun setNegativeInteraction(negative: Boolean) {
        negativeInteraction = negative
    }

    fun refreshButtonState() {
        isActivated = !negativeInteraction
        refreshDrawableState()
    }
}
