/*
 * A RelativeLayout subclass that adds no behavior of its own to its superclass.
 */
package ai.cuddle.custom;

import android.widget.RelativeLayout;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class PeriodCrossOverTracksView extends RelativeLayout {
    protected PeriodCrossOverTracksView() {
        super(null);
    }
}
