/*
 * Touch listener set on a RecyclerView during a row swipe, working in one of two modes fixed by
 * the constructor used. In tracking mode it waits for the gesture to end and records in the shared
 * NotificationSwipeController which side's buttons stay revealed. If any do, it installs an
 * awaiting-mode listener and makes the rows unclickable. In awaiting mode, the next touch down
 * hands the RecyclerView to a SwipeTouchListener2.
 */
package ai.cuddle.custom

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SwipeTouchListener : View.OnTouchListener {

    var swipeController: NotificationSwipeController? = null
    var dX: Float = 0.0f
    var dY: Float = 0.0f
    var c: Canvas? = null
    var viewHolder: RecyclerView.ViewHolder? = null
    var recyclerView: RecyclerView? = null
    var actionState: Int = 0
    var isCurrentlyActive: Boolean = false

    // True once the buttons are shown and the next touch down is awaited
    private var isTouchDownListener: Boolean = false

    constructor(swipeController: NotificationSwipeController, dX: Float, c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        this.swipeController = swipeController
        this.dX = dX
        this.c = c
        this.recyclerView = recyclerView
        this.viewHolder = viewHolder
        this.dY = dY
        this.actionState = actionState
        this.isCurrentlyActive = isCurrentlyActive
    }

    /**
     * Differs from the other constructor only in argument order and in switching on the awaiting
     * mode.
     */
    constructor(swipeController: NotificationSwipeController, c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        this.isTouchDownListener = true
        this.swipeController = swipeController
        this.c = c
        this.recyclerView = recyclerView
        this.viewHolder = viewHolder
        this.dX = dX
        this.dY = dY
        this.actionState = actionState
        this.isCurrentlyActive = isCurrentlyActive
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (isTouchDownListener) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                recyclerView!!.setOnTouchListener(SwipeTouchListener2(swipeController!!, c!!, recyclerView!!, viewHolder!!, dX, actionState, isCurrentlyActive))
            }
            // Returning false leaves the event unconsumed, so the RecyclerView still handles it.
            return false
        }
        // swipeBack is true only for ACTION_UP or ACTION_CANCEL, that is, once the gesture has
        // ended.
        swipeController?.swipeBack = event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP
        if (swipeController!!.swipeBack) {
            // The offset must pass the button width in either direction. With buttonWidth 200, dX
            // -250 reveals the right buttons, while dX 150 changes nothing and keeps the earlier
            // state.
            if (dX < -swipeController!!.buttonWidth) {
                swipeController!!.buttonShowedState = NotificationSwipeController.ButtonsState.RIGHT_VISIBLE
            } else if (dX > swipeController!!.buttonWidth) {
                swipeController!!.buttonShowedState = NotificationSwipeController.ButtonsState.LEFT_VISIBLE
            }

            // Any revealed state switches this RecyclerView to the awaiting mode and stops its
            // current rows from taking clicks.
            if (swipeController!!.buttonShowedState != NotificationSwipeController.ButtonsState.GONE) {
                setTouchDownListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                setItemsClickable(recyclerView, false)
            }
        }
        return false
    }

    private fun setTouchDownListener(c: Canvas?, recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder?, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        recyclerView!!.setOnTouchListener(SwipeTouchListener(swipeController!!, c!!, recyclerView, viewHolder!!, dX, dY, actionState, isCurrentlyActive))
    }

    private fun setItemsClickable(recyclerView: RecyclerView?, isClickable: Boolean) {
        for (i in 0 until recyclerView!!.childCount) {
            recyclerView.getChildAt(i).isClickable = isClickable
        }
    }
}
