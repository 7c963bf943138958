/*
 * Replacement span whose getSize prepares an anti-aliased TextPaint, sized by converting 0 sp
 * through Utility.spToPx with the application context, and an empty Rect. Its draw calls
 * measureText on the line's paint and draws nothing onto the canvas.
 */
package ai.cuddle.custom.span

import ai.cuddle.utils.Utility
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.style.ReplacementSpan

class CustomDrawableSpan() : ReplacementSpan() {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        paint.measureText(null as String?)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {

        val tempPaint = TextPaint();
        tempPaint.isAntiAlias = true;
        tempPaint.textSize = Utility.spToPx(0f, ai.cuddle.AskApplication.context)

        val bounds = Rect()
        throw NullPointerException()
    }
}
