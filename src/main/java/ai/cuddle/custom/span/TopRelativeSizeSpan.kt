/*
 * Shrinks spanned text to half size, raises it above the baseline and spaces its letters, like a
 * superscript.
 */
package ai.cuddle.custom.span

import ai.cuddle.utils.Utility
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TopRelativeSizeSpan() : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint?) {
        tp?.also {
            // A smaller baselineShift draws text higher, so subtracting raises it; toInt drops any
            // fractional pixel.
            it.baselineShift = (it.baselineShift - Utility.dpToPx(ai.cuddle.AskApplication.context, 4f)).toInt()
            it.letterSpacing = 0.5f
            it.textSize *= 0.5f
        }
    }

    /**
     * Repeats the draw changes so measured size matches drawn text.
     */
    override fun updateMeasureState(ds: TextPaint) {
        ds.baselineShift = (ds.baselineShift - Utility.dpToPx(ai.cuddle.AskApplication.context, 4f)).toInt()
        ds.letterSpacing = 0.5f
        ds.textSize *= 0.5f
    }
}
