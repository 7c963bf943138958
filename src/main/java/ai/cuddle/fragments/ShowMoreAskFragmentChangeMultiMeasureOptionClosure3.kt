/*
 * Predicate over views that returns true exactly when the view is an ExploreDropDownView or a
 * subclass of it.
 */
package ai.cuddle.fragments

import ai.cuddle.custom.explore.ExploreDropDownView
import android.view.View

object ShowMoreAskFragmentChangeMultiMeasureOptionClosure3 : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return view is ExploreDropDownView
    }
}
