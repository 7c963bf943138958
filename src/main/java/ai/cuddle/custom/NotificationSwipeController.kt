/*
 * Drives swipe-to-reveal rows in a RecyclerView through ItemTouchHelper. Rows may only be swiped
 * sideways, and while a swipe is drawn, onChildDraw installs a touch listener on the RecyclerView
 * that waits for the finger's release. A release past buttonWidth records which side's buttons
 * show, makes all rows unclickable and swaps in a listener that waits for the next press. That
 * press installs a listener whose release resets the row, clickability and state. swipeBack and
 * buttonShowedState are shared between these listeners and convertToAbsoluteDirection.
 */
package ai.cuddle.custom

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class NotificationSwipeController: ItemTouchHelper.Callback() {

    enum class ButtonsState {
        GONE,
        LEFT_VISIBLE,
        RIGHT_VISIBLE
    }

    /**
     * Set on release or cancel of a swipe, and cleared by convertToAbsoluteDirection the next time
     * it runs.
     */
    var swipeBack = false
    var buttonShowedState = ButtonsState.GONE
    /**
     * Swipe distance that a row must pass before its buttons count as shown, compared with dX in
     * pixels.
     */
    var buttonWidth = 300f
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // No drag flags, so rows cannot be reordered; swipes may go left or right.
        return makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        // Reports no direction once after a release and clears the flag, so that release is not
        // completed as a swipe-out.
        if (swipeBack) {
            swipeBack = false
            return 0
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // The listener is replaced on every swipe frame and captures that frame's canvas and
            // dX. It returns false, so the RecyclerView still handles each event itself.
            recyclerView.setOnTouchListener { view, motionEvent ->
                if (buttonShowedState != ButtonsState.GONE){
                    setTouchUpListener(c, recyclerView, viewHolder, dX, actionState, isCurrentlyActive)
                } else {
                    onSwipeTouchEvent(c, recyclerView, viewHolder, dX, actionState, isCurrentlyActive, view, motionEvent)
                }
                false
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * Acts only on ACTION_UP: it redraws the row at zero offset, swaps in a listener that ignores
     * events, makes every row clickable again and clears both state fields. It always returns
     * false, so no event is consumed.
     */
    fun resetOnTouchUp(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, actionState: Int, isCurrentlyActive: Boolean, view: View, motionEvent: MotionEvent): Boolean
    {
        if(motionEvent.action == MotionEvent.ACTION_UP){
            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                0F,
                0F,
                actionState,
                isCurrentlyActive
            )
            recyclerView.setOnTouchListener { v, event -> false }
            for(i in 0 until recyclerView.childCount) {
                recyclerView.getChildAt(i)?.isClickable = true
            }
            swipeBack = false
            buttonShowedState = ButtonsState.GONE
        }
        return false
    }

    private  fun onSwipeTouchEvent(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float,
        actionState: Int, isCurrentlyActive: Boolean, view: View, motionEvent: MotionEvent
    ): Boolean
    {
        // Example with buttonWidth 300: a release at dX -350 shows the right buttons, at 350 the
        // left ones and at 200 none, and in every case swipeBack is set.
        swipeBack = motionEvent.action == MotionEvent.ACTION_CANCEL || motionEvent.action == MotionEvent.ACTION_UP
        if (swipeBack) {
            if (dX < -buttonWidth)
            {
                buttonShowedState = ButtonsState.RIGHT_VISIBLE
            } else if (dX > buttonWidth) {
                buttonShowedState = ButtonsState.LEFT_VISIBLE
            }
            if (buttonShowedState != ButtonsState.GONE){
                setTouchDownListener(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    actionState,
                    isCurrentlyActive
                )
                // Rows stay unclickable while buttons show, until resetOnTouchUp restores them.
                setItemsClickable(
                    recyclerView,
                    false
                )
            }
        }
        return swipeBack
    }


    private fun setTouchDownListener(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Waits for the next press and then hands over to the release listener, so the reset
        // happens on the release of that later gesture, not the one that revealed the buttons.
        recyclerView.setOnTouchListener { v, event ->
                if(event.action == MotionEvent.ACTION_DOWN)
                {
                    setTouchUpListener(
                        c,
                        recyclerView,
                        viewHolder,
                        dX,
                        actionState,
                        isCurrentlyActive
                    )
                }
                false
            }
    }
    private fun setTouchUpListener(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
            recyclerView.setOnTouchListener { view, event ->
                resetOnTouchUp(c, recyclerView, viewHolder, dX, actionState, isCurrentlyActive, view, event)
            }
    }

    fun setItemsClickable(recyclerView: RecyclerView, isClickable: Boolean) {
        for (i in 0 until recyclerView.childCount) {
            recyclerView.getChildAt(i)?.isClickable = isClickable
        }
    }

}
