/*
 * Predicate over views that returns true exactly when the view is an ExploreCarousalViewNew or a
 * subclass of it.
 */
package ai.cuddle.fragments

import ai.cuddle.custom.explore.ExploreCarousalViewNew
import android.view.View

object ShowMoreAskFragmentChangeMultiMeasureOptionClosure : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return view is ExploreCarousalViewNew
    }
}
