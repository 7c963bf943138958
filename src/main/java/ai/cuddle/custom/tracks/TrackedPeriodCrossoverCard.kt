/*
 * A vertical LinearLayout that inflates the period crossover onboarding layout into itself and
 * exposes its okay button and the container the card is placed in.
 */
package ai.cuddle.custom.tracks

import ai.cuddle.sift.R
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Period crossover onboarding card, inflated from [R.layout.period_crossover_onboarding_card].
 */
class TrackedPeriodCrossoverCard(context: Context, attrs: AttributeSet? = null,
                                 defStyleAttr: Int = 0) :
    LinearLayout(context, null) {

    /**
     * TrackFactory sets this to the layout the card is added to.
     */
    var container:ViewGroup?= null

    lateinit var okayButton:TextView

    init {
        orientation = VERTICAL
        inflate(context, R.layout.period_crossover_onboarding_card, this)
        // Inflation has to run first, so the okay button is in this view's tree when it is looked
        // up.
        okayButton = this.findViewById(R.id.okayBtn)
    }
}
