/*
 * Sets the paint colour to color both for drawing and for measuring. Because color is a var read
 * on each call, a changed value applies to later passes.
 */
package ai.cuddle.custom.span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomForegroundColorSpan(var color: Int) : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint?) {
        tp?.also {
            it.color = color
        }
    }

    override fun updateMeasureState(p: TextPaint) {
        p.color = color
    }
}
