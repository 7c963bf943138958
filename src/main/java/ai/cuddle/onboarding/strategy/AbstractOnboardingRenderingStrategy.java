/*
 * Base for onboarding renderers, where each subclass turns a Context into a View through
 * createView, which may throw. The constructor takes the render parameters but keeps no reference
 * to them.
 */
package ai.cuddle.onboarding.strategy;

import ai.cuddle.onboarding.OnboardingRenderParameters;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public abstract class AbstractOnboardingRenderingStrategy {
    public AbstractOnboardingRenderingStrategy(@NotNull OnboardingRenderParameters parameters) {
    }

    @NotNull
    public abstract View createView(@NotNull Context context) throws Exception;
}
