/*
 * Logs each gesture callback that a GestureDetector reports and otherwise keeps the defaults of
 * SimpleOnGestureListener, whose boolean callbacks return false.
 */
package ai.cuddle.custom

import ai.cuddle.common.utils.LoggerUtility
import android.view.GestureDetector
import android.view.MotionEvent

class MyGestureListener :
    GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean {
        LoggerUtility.logInfo("", "MyGestureListener-> onDown");
        return super.onDown(e)
    }

    override fun onLongPress(e: MotionEvent) {
        super.onLongPress(e)

        LoggerUtility.logInfo("", "MyGestureListener-> onLongPress");
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float) : Boolean{
        LoggerUtility.logInfo("", "MyGestureListener-> onScroll distanceX " + distanceX + " distanceY " + distanceY
                + " e1 rawY " + e1?.rawY + " e2 rawY " +e2.rawY);
        // Screen y grows downward, so a starting rawY greater than the current one means the
        // finger moved up; when e1 is null no direction is logged.
        if(e1 != null && e1.rawY>e2.rawY) {
            LoggerUtility.logInfo("", "MyGestureListener-> onScroll upward");
        }
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return super.onSingleTapUp(e)
    }

    open interface IMyGestureListenerCallback{

    }
}
