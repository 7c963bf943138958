package ai.cuddle.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableScrollView(context: Context, attrs: AttributeSet?) :
    NestedScrollView(
        context, attrs
    ) {
    private var scrollingEnabled = true

    /**
     * While disabled it never intercepts, so children keep the touch stream and no drag starts.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Don't do anything with intercepted touch events if
        // we are not enabled
        return if (scrollingEnabled) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Refusing ACTION_DOWN is enough: a view that returns false on down receives no further
        // events of that gesture.
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            // if we are not enabled, don't do anything with the event
            if (scrollingEnabled) super.onTouchEvent(ev) else false
        } else super.onTouchEvent(ev)
    }

    /**
     * Call with true or false to enable/disable scrolling.
     */
    fun setScrollingEnabled(enabled: Boolean) {
        scrollingEnabled = enabled
    }
}
