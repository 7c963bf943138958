/*
 * A shared touch listener that returns false, so the touch is never consumed and the view's own
 * handling still runs.
 */
package ai.cuddle.custom;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {
    public static final NoOpTouchListener INSTANCE = new NoOpTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
