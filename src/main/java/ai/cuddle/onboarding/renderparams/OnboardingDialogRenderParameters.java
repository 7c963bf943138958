/*
 * Dialog onboarding render parameters that add nothing to the parent; the constructor passes the
 * same defaults as the parent's no-argument constructor.
 */
package ai.cuddle.onboarding.renderparams;

import ai.cuddle.onboarding.OnboardingRenderParameters;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class OnboardingDialogRenderParameters extends OnboardingRenderParameters {

    public OnboardingDialogRenderParameters() {
        super(null, null, null, null, null, null, 0, null, 255);
    }
}
