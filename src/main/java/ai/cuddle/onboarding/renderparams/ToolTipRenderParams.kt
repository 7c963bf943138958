package ai.cuddle.onboarding.renderparams

import ai.cuddle.onboarding.OnboardingRenderParameters
import android.view.View

/** A tooltip-style onboarding message pointing at [anchor], drawn on [backgroundRes]. */
class ToolTipRenderParams(val anchor: View) : OnboardingRenderParameters() {
    var backgroundRes: Int = 0
    var clickCallback: () -> Unit = {}
}
