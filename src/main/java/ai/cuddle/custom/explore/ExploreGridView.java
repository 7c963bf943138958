/*
 * A LinearLayout subclass that adds no behavior of its own to its superclass.
 */
package ai.cuddle.custom.explore;

import android.widget.LinearLayout;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ExploreGridView extends LinearLayout {
    protected ExploreGridView() {
        super(null);
    }
}
