/*
 * A FrameLayout that decides, when a nested scroll stops, whether the drag counts as a swipe. The
 * caller wires a root view, a callback, an id, a title and related views through the setters
 * before any scroll ends, because onStopNestedScroll uses the callback and rootView directly. Any
 * nonzero dragOffset is reported to the callback. A zero offset resets the root view and restores
 * its full opacity.
 */
package ai.cuddle.custom;

import ai.cuddle.common.utils.LoggerUtility;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeDetectView extends FrameLayout {

    public interface ISwipeDetectViewCallback{
        void onSwipeDetected(int uniqueID, View[] customObject, String currentPillType);
    }
    protected SwipeDetectView() {
        super(null);
    }


    public int uniqueId;

    public View rootView;

    public boolean isDragging;
    public boolean isSettling;

    public float dragOffset;

    public View[] customObjects;

    public ISwipeDetectViewCallback callback;

    public String title;

    /**
     * onDown returns true because GestureDetector delivers later events such as onFling only when
     * the down event is claimed.
     */
    public abstract class MySwipeListener extends GestureDetector.SimpleOnGestureListener{

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

    }

    /**
     * Gives feedback through opacity: a positive offset dims rootView to 0.6, zero restores 1, and
     * a negative offset leaves it as it is.
     */
    public final void dispatchDragCallback( float elasticOffsetPixels) {

        LoggerUtility.logWarning("","SwipeDetectView dispatchDragCallback elasticOffsetPixels "+elasticOffsetPixels);

        if(elasticOffsetPixels>0)
            rootView.setAlpha(0.6f);
        else if(elasticOffsetPixels==0)
            rootView.setAlpha(1f);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onStopNestedScroll(View child) {

        // The absolute value makes a drag in either direction count, so -3 and 3 both report a
        // swipe.
        boolean mIsDraggingDown = Math.abs(dragOffset) > 0f;
        if(mIsDraggingDown){
            callback.onSwipeDetected(uniqueId, customObjects, title);
        }else{
            // Puts the root view back to its resting position and scale and clears the drag flags,
            // so the next gesture starts fresh.
            rootView.setTranslationY(.0f);
            rootView.setScaleX(1f);
            rootView.setScaleY(1f);
            dragOffset =0;
            isDragging = false;
            isSettling = false;
            dispatchDragCallback(0);
        }
    }

    public void setCustomObjects(View[] customObjects) {
        this.customObjects = customObjects;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUniqueID(int uniqueID) {
        this.uniqueId = uniqueID;
    }

    public void setiSwipeDetectViewCallback(ISwipeDetectViewCallback iSwipeDetectViewCallback) {
        this.callback = iSwipeDetectViewCallback;
    }

}
