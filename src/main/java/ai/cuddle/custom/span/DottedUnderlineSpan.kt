/*
 * Draws the covered text unchanged with the line's paint, then strokes a dashed line in the given
 * color offsetY below the baseline, as long as spannedText measured with that paint. getSize
 * returns the covered text's width, so the span takes the same room as plain text. Stroke width,
 * dash length and offset come from application resources at construction, so
 * AskApplication.context must be ready before any instance is made.
 */
package ai.cuddle.custom.span

import ai.cuddle.AskApplication
import ai.cuddle.sift.R
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.style.ReplacementSpan

class DottedUnderlineSpan(color: Int, private var spannedText: String) : ReplacementSpan() {

    private var paint: Paint? = null
    private var textWidth = 0f // Width of text
    private val strokeWidth =
        AskApplication.context.resources.getDimension(R.dimen.stroke_width)
    private val dashPathEffect =
        AskApplication.context.resources.getDimension(R.dimen.dash_path_effect)
    private var offsetY = 0f

    init {
        offsetY = AskApplication.context.resources.getDimension(R.dimen.offset_y)
        paint = Paint().also {
            it.color = color
        }
        // Set up the paint object
        paint?.style = Paint.Style.STROKE
        // Dash on and off lengths are both dashPathEffect pixels with phase 0; a value of 4 gives
        // 4 px of line, then a 4 px gap, repeating.
        paint?.pathEffect = DashPathEffect(
            floatArrayOf(dashPathEffect, dashPathEffect), 0f // Solid line segment, followed by spacing
        ) // You can adjust the intervals

        // STROKE together with this width makes drawPath draw a line of that thickness and no
        // filled area.
        paint?.strokeWidth = strokeWidth
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Truncates the measured width, so 57.8 reserves 57 px.
        return paint.measureText(text, start, end).toInt() // Return the width of text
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
        path.moveTo(x, offsetY + y.toFloat())
        // A horizontal path from x to x + textWidth at baseline plus offsetY; the dash effect
        // breaks it into segments.
        path.lineTo(x + textWidth, offsetY + y.toFloat())
        this.paint?.also {
            canvas.drawPath(path, it)
        }
    }
}
