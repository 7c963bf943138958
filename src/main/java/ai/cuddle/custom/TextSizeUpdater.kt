/*
 * Applies each animation frame's value as a text size in pixels, either to a CustomEditText or to
 * the dialog's textView27, depending on the constructor used.
 */
package ai.cuddle.custom

import android.animation.ValueAnimator
import android.util.TypedValue

class TextSizeUpdater : ValueAnimator.AnimatorUpdateListener {

    private var customEditText: CustomEditText? = null
    private var dialog: VoiceDialog? = null

    constructor(editText: CustomEditText) {
        customEditText = editText
    }

    constructor(dialog: VoiceDialog) {
        this.dialog = dialog
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (customEditText != null) {
            // The cast requires a float animator and throws otherwise.
            customEditText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, animator.animatedValue as Float)
        } else if (dialog != null) {
            dialog?.binding?.textView27?.setTextSize(TypedValue.COMPLEX_UNIT_PX, animator.animatedValue as Float)
        }
    }
}
