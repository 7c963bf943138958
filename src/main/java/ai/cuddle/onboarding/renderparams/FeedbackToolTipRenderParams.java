/*
 * Onboarding render parameters for a feedback tooltip that add nullable click listeners for a
 * positive and a negative answer, both unset after construction.
 */
package ai.cuddle.onboarding.renderparams;

import ai.cuddle.onboarding.OnboardingRenderParameters;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class FeedbackToolTipRenderParams extends OnboardingRenderParameters {
    @Nullable
    public View.OnClickListener onPositiveClick;
    @Nullable
    public View.OnClickListener onNegativeClick;

    public FeedbackToolTipRenderParams() {
        // Passes the same arguments as the parent's no-argument constructor.
        super(null, null, null, null, null, null, 0, null, 255);
    }

}
