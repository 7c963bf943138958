/*
 * Captures the arguments of one swipe drawing pass on a RecyclerView item: canvas, list, holder,
 * horizontal offset dX, action state and active flag. On each touch it passes them, together with
 * the touched view and the event, to the controller's resetOnTouchUp.
 */
package ai.cuddle.custom;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SwipeTouchListener2 implements View.OnTouchListener {
    public final Canvas canvas;
    public final RecyclerView recyclerView;
    public final RecyclerView.ViewHolder viewHolder;
    public final float dX;
    public final int actionState;
    public final boolean isCurrentlyActive;
    public final NotificationSwipeController controller;

    public SwipeTouchListener2(NotificationSwipeController notificationSwipeController, Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, int actionState, boolean isCurrentlyActive) {
        this.controller = notificationSwipeController;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dX = dX;
        this.actionState = actionState;
        this.isCurrentlyActive = isCurrentlyActive;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.controller.resetOnTouchUp(this.canvas, this.recyclerView, this.viewHolder, this.dX, this.actionState, this.isCurrentlyActive, view, motionEvent);
        // Returning false leaves the event unconsumed, so other touch handling on the view still
        // runs after the controller is called.
        return false;
    }
}
