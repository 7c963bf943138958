/*
 * Render parameters for the rounded-rectangle onboarding element, adding a corner radius and left
 * and top margins.
 */
package ai.cuddle.onboarding.renderparams;

import ai.cuddle.onboarding.OnboardingRenderParameters;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class RectangleOnboardingRenderParams extends OnboardingRenderParameters {
    /**
     * All three start at 0 rather than null, so readers get 0 unless a value is set, although the
     * type still allows null.
     */
    @Nullable
    public Integer cornerRadius=0;
    @Nullable
    public Integer marginLeft=0;
    @Nullable
    public Integer marginTop=0;


    public RectangleOnboardingRenderParams() {
        super(null, null, null, null, null, null, 0, null, 255);
    }

}
