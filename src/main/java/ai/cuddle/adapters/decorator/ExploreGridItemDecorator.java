/*
 * Pads each grid item that has an adapter position by 8 dp on every side, so neighbouring items
 * sit 16 dp apart and edge items sit 8 dp in.
 */
package ai.cuddle.adapters.decorator;

import ai.cuddle.utils.Utility;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ExploreGridItemDecorator extends RecyclerView.ItemDecoration {
    /**
     * Converted to pixels once, when the decorator is created.
     */
    public final int spacing = Utility.dpToPx(8);

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition();
        // Reset first so items with no adapter position (-1, such as ones being removed) get no
        // padding.
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position != -1) {
            outRect.set(this.spacing, this.spacing, this.spacing, this.spacing);
        }
    }
}
