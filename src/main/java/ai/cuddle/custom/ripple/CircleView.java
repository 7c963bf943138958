/*
 * Fills a circle with a default Paint, sized to the smaller side of the view and centred at
 * (radius, radius), so a non-square view draws it against the top-left corner; a 100x60 view gets
 * radius 30 at (30, 30).
 */
package ai.cuddle.custom.ripple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(
        parameters = 0
)
public final class CircleView extends View {
    private final Paint paint = new Paint();
    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(@Nullable Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2.0F;
        // With a zero stroke width, the drawn radius equals the half-side.
        float strokeWidth = 0.0F;
        if (canvas != null) {
            canvas.drawCircle(radius, radius, radius - strokeWidth, paint);
        }
    }
}
