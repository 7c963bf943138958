/*
 * Picks a rendering strategy from the runtime type of the render parameters and returns the view
 * that strategy builds with the given context.
 */
package ai.cuddle.onboarding

import ai.cuddle.onboarding.renderparams.ToolTipRenderParams
import ai.cuddle.onboarding.strategy.ToolTipRenderingStrategy
import android.content.Context
import android.view.View

/** Builds the view of an onboarding element from its render parameters. */
class OnBoardingWidgetUtil(private val parameters: OnboardingRenderParameters, private val context: Context) {

    fun createView(): View {
        // Only ToolTipRenderParams maps to a strategy. Any other parameters type throws
        // IllegalArgumentException, with parameters.type in the message.
        val strategy = when (parameters) {
            is ToolTipRenderParams -> ToolTipRenderingStrategy(parameters)
            else -> throw IllegalArgumentException("No onboarding view for ${parameters.type}")
        }
        return strategy.createView(context)
    }
}
