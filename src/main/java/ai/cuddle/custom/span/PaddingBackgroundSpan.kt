package ai.cuddle.custom.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan
import kotlin.math.roundToInt

class PaddingBackgroundSpan() : LineBackgroundSpan {
    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lineNumber: Int
    ) {
        // Calculate the bounds of the text for the background
        paint.getTextBounds(text.toString(), start, end, null)

        // Calculate the padding for the background
        val padding = paint.measureText(text, start, end).roundToInt()

        // Save the original color of the paint object
        val originalColor = paint.color

        throw NullPointerException()
    }

}
