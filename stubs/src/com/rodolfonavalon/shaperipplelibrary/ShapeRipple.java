// Stand-in for ShapeRipple (com.rodolfonavalon:ShapeRippleLibrary), which is not on Maven Central:
// the ripple behind the voice dialog's microphone (ai.cuddle.databinding.DialogVoiceLayoutBinding),
// drawn here as one circle that grows from the centre and fades, over and over while shown.
package com.rodolfonavalon.shaperipplelibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class ShapeRipple extends View {
    private static final long DURATION = 1500L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeRipple(Context context) {
        this(context, null);
    }

    public ShapeRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always light grey, unlike the library, whose ripple colour is configurable.
        paint.setColor(Color.LTGRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float fraction = (SystemClock.uptimeMillis() % DURATION) / (float) DURATION;
        paint.setAlpha((int) (255 * (1f - fraction)));
        float radius = Math.min(getWidth(), getHeight()) / 2f * fraction;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
