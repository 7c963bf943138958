/*
 * RelativeLayout subclass holding a FillStyle enum that maps fill, stroke and fill-and-stroke to
 * int codes 0, 1 and 2. It also has a helper that builds layout params anchoring a child to the
 * parent's bottom edge, centred horizontally.
 */
package ai.cuddle.custom.ripple

import ai.cuddle.sift.R
import android.widget.RelativeLayout

class RippleView protected constructor() :
    RelativeLayout(null) {
    companion object {
        // Fill style of the ripple
        enum class FillStyle(
            val type: Int
        ) {
            FILL(0), STROKE(1), FILL_AND_STROKE(2);
        }
    }

    private fun getCircleViewLayoutParams(): LayoutParams {
        val layoutParams = LayoutParams(
            (2 * 0f + 0f).toInt(),
            (2 * 0f + 0f).toInt()
        )
        layoutParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        layoutParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE)
        // Raises the child above the parent's bottom edge by the margin32 dimension, converted to
        // whole pixels.
        layoutParams.bottomMargin = resources.getDimension(R.dimen.margin32).toInt()
        return layoutParams
    }
}
