/*
 * Builds a tooltip as a vertical LinearLayout with optional background, padding, a bold title and
 * a message. Every click on it goes to a DispatchingClickListener that holds this strategy.
 */
package ai.cuddle.onboarding.strategy

import ai.cuddle.adapters.DispatchingClickListener
import ai.cuddle.onboarding.renderparams.ToolTipRenderParams
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** Builds the content of a tooltip onboarding: optional title, message, on its background. */
class ToolTipRenderingStrategy(val tooltipConfig: ToolTipRenderParams) : AbstractOnboardingRenderingStrategy(tooltipConfig) {

    override fun createView(context: Context): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        // A backgroundRes of 0 means no resource was set, so the background is left untouched.
        if (tooltipConfig.backgroundRes != 0) layout.setBackgroundResource(tooltipConfig.backgroundRes)
        // Converts 12dp to pixels. At a density of 2.0 that gives 24 px on every side, and toInt
        // drops any fraction.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        layout.setPadding(padding, padding, padding, padding)
        // A null title or message skips its TextView. With both null, the layout holds only its
        // padding.
        tooltipConfig.title?.let {
            val title = TextView(context)
            title.text = it
            title.setTypeface(title.typeface, android.graphics.Typeface.BOLD)
            layout.addView(title)
        }
        tooltipConfig.message?.let {
            val message = TextView(context)
            message.text = it
            layout.addView(message)
        }
        // Clicks anywhere in the tooltip are handed on with this strategy.
        layout.setOnClickListener(DispatchingClickListener(this))
        return layout
    }
}
