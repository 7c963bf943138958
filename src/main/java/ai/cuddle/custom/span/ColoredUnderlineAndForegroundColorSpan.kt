/*
 * Draws the covered text unchanged, then strokes a solid horizontal line in the foreground colour
 * offsetY below the baseline, as long as spannedText measured with the line's paint. As a
 * LineBackgroundSpan it also fills a rectangle in backgroundColor behind the first occurrence of
 * spannedText at or after the line start. All dimensions come from application resources at
 * construction, so AskApplication.context must be ready before any instance is made.
 */
package ai.cuddle.custom.span

import ai.cuddle.AskApplication
import ai.cuddle.sift.R
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.text.style.LineBackgroundSpan
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

class ColoredUnderlineAndForegroundColorSpan(
    foregroundColor: Int,
    private var backgroundColor: Int,
    private var spannedText: String
) : ReplacementSpan(), LineBackgroundSpan {

    private var foregroundColor: Int
    private var paint: Paint? = null
    private var textWidth = 0f // Width of text
    /**
     * Reused by every drawBackground call rather than allocated each time.
     */
    private var backgroundRect = Rect()
    private var textBounds = Rect()
    private val strokeWidth =
        AskApplication.context.resources.getDimension(R.dimen.stroke_width)
    private val dashPathEffect =
        AskApplication.context.resources.getDimension(R.dimen.dash_path_effect)
    private var offsetY = 0f

    init {
        offsetY = AskApplication.context.resources.getDimension(R.dimen.offset_y)
        this.foregroundColor = foregroundColor
        paint = Paint().also {
            it.color = this.foregroundColor
        }
        // Set up the paint object
        paint?.strokeWidth = strokeWidth
        // STROKE makes drawPath draw only the line, at strokeWidth thickness. No path effect is
        // set, so the line is solid.
        paint?.style = Paint.Style.STROKE
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // Draw the text first before drawing the underline
        canvas.drawText(text, start, end, x, y.toFloat(), paint)

        // Calculate text width
        textWidth = paint.measureText(spannedText)

        val path = Path()
        // The path runs from x to x + textWidth at one height, baseline plus offsetY, so it is a
        // straight horizontal underline.
        path.moveTo(x, offsetY + y.toFloat())
        path.lineTo(x + textWidth, offsetY + y.toFloat())
        this.paint?.also {
            canvas.drawPath(path, it)
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Truncates, so a measured width of 57.8 reserves 57 px.
        return paint.measureText(text, start, end).toInt() // Return the width of text
    }

    override fun drawBackground(
        canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int,
        baseline: Int, bottom: Int, text: CharSequence, start: Int,
        end: Int, lineNumber: Int
    ) {
        // Obtain the bounds of the text
        paint.getTextBounds(spannedText, 0, spannedText.length, textBounds)

        // Calculate the background span
        val startBackground = text.indexOf(spannedText, start)
        // Returns without painting when spannedText is not found, or runs past this line's end.
        // For line "foo bar" with start 0 and end 7, "bar" is found at 4, and 4 + 3 = 7 passes.
        if (startBackground < 0 || startBackground + spannedText.length > end) return
        // endBackground equals startBackground, so the width below covers exactly spannedText's
        // characters.
        val endBackground =
            startBackground
        val backgroundWidth =
            paint.measureText(text, startBackground, endBackground + spannedText.length)
                .roundToInt()

        // Calculate the left offset of the highlighted word
        val leftOffset =
            left + paint.measureText(text, start, startBackground)
                .roundToInt()

        // Save the current paint color
        val savedColor = paint.color

        // Draw the background rectangle
        backgroundRect.set(leftOffset, top, leftOffset + backgroundWidth, bottom)
        paint.color = backgroundColor
        // The rectangle spans the line's full height, from top to bottom, starting after the width
        // of the text before the match.
        canvas.drawRect(backgroundRect, paint)

        // Restore the paint color
        paint.color = savedColor
    }
}
