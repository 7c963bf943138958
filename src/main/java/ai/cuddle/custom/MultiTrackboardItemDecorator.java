/*
 * An item decoration that gives every item zero offsets, and logs the position and state for
 * MultiTrackboardGridHolder items that have an adapter position.
 */
package ai.cuddle.custom;

import ai.cuddle.adapters.holders.MultiTrackboardGridHolder;
import ai.cuddle.common.utils.LoggerUtility;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class MultiTrackboardItemDecorator extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Offsets are cleared first, so the rect never carries values from earlier use.
        outRect.set(0, 0, 0, 0);
        Objects.requireNonNull(state);
        if (parent.getChildViewHolder(view) instanceof MultiTrackboardGridHolder) {
            int position = parent.getChildAdapterPosition(view);
            // -1 is RecyclerView.NO_POSITION, returned when the item has no adapter position, for
            // example while it is being removed; such items are not logged.
            if (position == -1) {
                return;
            }
            LoggerUtility.logInfo("GridItemDecoration ", "Item position " + position + " state " + state);
            outRect.set(0, 0, 0, 0);
        }
    }
}
