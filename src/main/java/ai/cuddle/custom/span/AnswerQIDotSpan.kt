/*
 * Takes up the width of the text it covers and paints a filled circle in the given color there in
 * place of that text. getSize measures the height of spannedText at textSize sp and stores it in
 * textHeight. draw uses that value to lift the dot, so draw depends on getSize having run first,
 * which text layout does when it measures before drawing.
 */
package ai.cuddle.custom.span

import ai.cuddle.AskApplication
import ai.cuddle.utils.Utility
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.style.ReplacementSpan

/// Custom span that draws a dot in place of the spanned text
class AnswerQIDotSpan(color: Int, private var spannedText: String, private var textSize: Int) : ReplacementSpan() {

    /**
     * Created in init with the span's colour; FILL_AND_STROKE makes the circle solid.
     */
    private var paint: Paint? = null
    private var textHeight = 0

    init {
        paint = Paint().also {
            it.color = color
        }

        paint?.style = Paint.Style.FILL_AND_STROKE
    }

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
        // Centres the dot horizontally over spannedText's width as measured by the line's paint.
        // This matches the reserved width when spannedText equals the covered text.
        var textXPosition = x + paint.measureText(spannedText) / 2
        // Integer division: a textHeight of 30 gives 7, placing the dot 7 px above the baseline.
        var textYPosition = y - textHeight/4

        this.paint?.also {
            // The circle's radius is 2dp converted to pixels through the application context.
            canvas.drawCircle(textXPosition, textYPosition.toFloat(), Utility.dpToPx(AskApplication.context, 2f), it)
        }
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
        // spToPx converts the span's own textSize, so textHeight reflects that size rather than
        // the line's paint size.
        tempPaint.textSize = Utility.spToPx(textSize.toFloat(), AskApplication.context)
        val bounds = Rect()
        tempPaint.getTextBounds(spannedText, 0, spannedText.length, bounds)
        textHeight = bounds.height()
        // The returned width comes from the line's paint over the covered range, truncated to an
        // int.
        return paint.measureText(text, start, end).toInt()
    }
}
