/*
 * Layer drawable that draws all its layers rotated by a fixed angle, in degrees, about the centre
 * of its bounds, then restores the canvas.
 */
package ai.cuddle.utils

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

class CommonExtensionsGetRotateDrawableClosure(drawables: Array<Drawable>, val angle: Float):
    LayerDrawable(drawables) {
    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.rotate(angle, (bounds.width() / 2).toFloat(), (bounds.height() / 2).toFloat())
        super.draw(canvas)
        canvas.restore()
    }

}
