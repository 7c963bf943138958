/*
 * A FrameLayout that follows vertical nested scrolling past a child's edge. Unconsumed scroll adds
 * up in dragOffset and sets overscrollTop or overscrollBottom. While it is overscrolled, the
 * pre-scroll pass claims movement in the opposite direction. When nested scrolling stops,
 * translation and scale reset: at once if the last intercepted touch action was ACTION_DOWN,
 * otherwise with a 200 ms animation.
 */
package ai.cuddle.custom;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

public class ElasticDragCustomView extends FrameLayout {

    /**
     * Shared by all instances and loaded on the first animated reset.
     */
    public static Interpolator interpolator;

    public abstract static class ElasticDragDismissCallback {

    }

    public static class SystemChromeFader extends ElasticDragDismissCallback {



    }

    public static class RootViewFader extends ElasticDragDismissCallback {


    }

    public float dragOffset = 0f;
    ;
    /**
     * Last action seen by onInterceptTouchEvent; it decides between an instant and an animated
     * reset.
     */
    public int touchAction;
    public boolean overscrollTop;
    public boolean overscrollBottom;

    protected ElasticDragCustomView() {
        super(null);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        touchAction = ev.getAction();
        return super.onInterceptTouchEvent(ev);
    }

    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepting only vertical nested scrolls means horizontal gestures never reach the
        // callbacks below.
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;

    }

    public void onStopNestedScroll(View target) {
        // Nothing is reset when no drag has built up.
        if (Math.abs(dragOffset) > 0f) {
            if (touchAction == MotionEvent.ACTION_DOWN) {
                this.setTranslationY(0f);
                this.setScaleX(1f);
                this.setScaleY(1f);

            } else {
            ViewPropertyAnimator animator =
                    this.animate()
                            .translationY(0f)
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(200);
            Context context = getContext();
            if (interpolator == null) {
                interpolator = AnimationUtils.loadInterpolator(context,
                        android.R.interpolator.fast_out_slow_in);
            }
            animator.setInterpolator(interpolator)
                    .setListener(null)
                    .start();
            }
            dragOffset = 0f;
            overscrollBottom = false;
            overscrollTop = false;
        }
    }

    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // After a top overscroll (negative dy), positive dy scrolls back, and the reverse after a
        // bottom overscroll; this view consumes all of it, so the child does not scroll until the
        // drag unwinds.
        if ((overscrollTop && dy > 0) || (overscrollBottom && dy < 0)) {
            applyDragDelta(dy);
            consumed[1] = dy;
        }
    }

    public void onNestedScroll(View target,
                               int dxConsumed,
                               int dyConsumed,
                               int dxUnconsumed,
                               int dyUnconsumed) {
        // Only what the child could not scroll feeds the drag.
        applyDragDelta(dyUnconsumed);
    }

    public final void applyDragDelta(int dy) {
        if (dy == 0) return;

        dragOffset += dy;
        // The first nonzero delta picks the direction, and the flags do not switch until a reset
        // clears both.
        if (dy < 0) {
            if (!overscrollBottom && !overscrollTop) overscrollTop = true;
        } else if (dy > 0) {
            if (!overscrollTop && !overscrollBottom) overscrollBottom = true;
        }
        float dragDimen = dragOffset;
        float dragDimenRubberBand = 0 * (float) Math.log10(Math.abs(dragDimen) + 1);
        dragDimenRubberBand = dragDimenRubberBand * 0;
        if (overscrollTop) this.setTranslationY(dragDimenRubberBand);
        else this.setTranslationY(-1 * dragDimenRubberBand);

        // Crossing back through zero resets state and transforms: a top overscroll at -30 followed
        // by +40 gives +10 and resets.
        if ((overscrollTop && dragOffset >= 0)
                || (overscrollBottom && dragOffset <= 0)) {
            dragOffset = 0;
            overscrollBottom = false;
            overscrollTop = false;
            this.setTranslationY(0f);
            this.setScaleX(1f);
            this.setScaleY(1f);
        }
        float dragFraction = Math.min(1f, Math.abs(dragOffset) / 0);
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

}
