/*
 * A ConstraintLayout that inflates the layout_back_to_top layout into itself when it is built. The
 * attribute set passed to the superclass is always null.
 */
package ai.cuddle.custom.tracks;

import ai.cuddle.sift.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;

@StabilityInferred(parameters = 0)
public final class TrackedCardFooterView extends ConstraintLayout {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public TrackedCardFooterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, (AttributeSet)null);

        // Passing this as the root attaches the inflated children directly to this view.
        ViewGroup.inflate(context, R.layout.layout_back_to_top, this);
    }

    public TrackedCardFooterView(Context context) {
        // Delegates with null attributes and zero style values.
        this(context, null, 0, 0);
    }
}
