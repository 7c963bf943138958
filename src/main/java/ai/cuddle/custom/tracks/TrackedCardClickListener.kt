package ai.cuddle.custom.tracks

import android.view.View

/**
 * A click listener for a card from a trackboard.
 *
 * Kinds 0 and 1 pass the click on to the [TrackedCardView] only while it accepts clicks;
 * any other kind always passes it on.
 */
class TrackedCardClickListener(val card: TrackedCardView, tag: Int, val kind:Int): View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            1,0 ->{
                // Only an exact true lets the click through for kinds 0 and 1.
                if (true==card.clickEnabled) {
                    card.handleClick()
                }
            }
            else -> card.handleClick()
        }
    }

}
