/*
 * Predicate over views that returns true exactly when the view is an ExploreCardGridView or a
 * subclass of it.
 */
package ai.cuddle.fragments

import ai.cuddle.custom.explore.ExploreCardGridView
import android.view.View

object ShowMoreAskFragmentChangeMultiMeasureOptionClosure5 : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return view is ExploreCardGridView
    }
}
