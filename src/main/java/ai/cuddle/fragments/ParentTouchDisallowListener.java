/*
 * On each touch, stops the touched view's parent from intercepting the event. This lets the view
 * keep the gesture when a scrolling container would otherwise take it. The two preset instances
 * carry modes 0 and 1, but both branches act the same way.
 */
package ai.cuddle.fragments;

import android.view.MotionEvent;
import android.view.View;

public final class ParentTouchDisallowListener implements View.OnTouchListener {
    public static final ParentTouchDisallowListener DISALLOW_PARENT = new ParentTouchDisallowListener(0);
    public static final ParentTouchDisallowListener DISALLOW_PARENT_ALT = new ParentTouchDisallowListener(1);
    public final int mode;

    public ParentTouchDisallowListener(int mode) {
        this.mode = mode;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            case 0:
                // The view must have a parent when touched, because getParent() is used without a
                // check. The request also travels up the chain of ancestors.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event unconsumed, so the view's own touch handling,
                // such as scrolling or clicks, still runs after this listener.
                return false;
            default:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
        }
    }
}
