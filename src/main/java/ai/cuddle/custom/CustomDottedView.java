/*
 * Draws a single vertical dashed line in a view, styled from XML attributes. The constructor reads
 * the attributes into fields and then builds the Paint from them. The setters update a field and
 * invalidate; the dash gap and width setters also rebuild the dash effect, and the colour setter
 * recolours the paint.
 */
package ai.cuddle.custom;

import ai.cuddle.sift.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CustomDottedView extends View {

    public int dashColor;

    public Paint paint;
    public boolean shouldDraw = true;

    public float dashGap = 20f;
    public float dashWidth = 10f;

    public CustomDottedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each attribute falls back to the field's current value, so a 10px dash and 20px gap
        // apply when the layout leaves them out.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomDottedView, 0, 0);
        shouldDraw = typedArray.getBoolean(R.styleable.CustomDottedView_shouldDraw, true);
        dashGap = typedArray.getFloat(R.styleable.CustomDottedView_dashGapFactor, dashGap);
        dashWidth = typedArray.getFloat(R.styleable.CustomDottedView_dashWidthFactor, dashWidth);

        dashColor = typedArray.getColor(R.styleable.CustomDottedView_dashColor, getResources().getColor(ai.cuddle.sift.R.color.bluishGrey));

        // The TypedArray must be recycled once read; every value needed has already been copied
        // into a field.
        typedArray.recycle();

        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        // Intervals are {on, off} with phase 0: with the defaults, a 10px dash and then a 20px
        // gap, repeating.
        paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));
        paint.setColor(dashColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        float paddingLeft = getPaddingLeft();
        float paddingTop = getPaddingTop();
        float paddingRight = getPaddingRight();
        float paddingBottom = getPaddingBottom();

        float usableWidth = getWidth() - paddingLeft - paddingRight;
        float usableHeight = getHeight() - paddingTop - paddingBottom;

        if(shouldDraw) {
            // x is half the usable width and does not add paddingLeft, e.g. width 100 with padding
            // 10 left and 30 right gives usable 60 and x = 30.
            float startX = (float) (usableWidth / 2);
            float startY = paddingTop;
            float stopX = (float) (usableWidth / 2);
            // With height 200, top padding 10 and bottom padding 20, usableHeight is 170, so the
            // line runs from y = 10 to y = 170.
            float stopY = usableHeight;

            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }
    }

    public void setDashColor(int dashColor) {
        this.dashColor = dashColor;
        paint.setColor(dashColor);
        invalidate();
    }

    public void setDashGap(float dashGap) {
        this.dashGap = dashGap;
        // A DashPathEffect's intervals are fixed when it is built, so a new one is made with the
        // current width and gap.
        paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));
        invalidate();
    }

    public void setDashWidth(float dashWidth) {
        this.dashWidth = dashWidth;
        paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));
        invalidate();
    }

    /**
     * The new paint is used as given; the stored dash fields are applied to it only when a dash
     * setter is called later.
     */
    public void setPaint(Paint paint) {
        this.paint = paint;
        invalidate();
    }

    public void setShouldDraw(boolean shouldDraw) {
        this.shouldDraw = shouldDraw;
        invalidate();
    }


}
