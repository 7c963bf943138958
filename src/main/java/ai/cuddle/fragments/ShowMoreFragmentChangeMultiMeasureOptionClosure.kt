/*
 * Predicate that returns true for any view that is an ExploreCarousalViewNew, subclasses included.
 */
package ai.cuddle.fragments

import ai.cuddle.custom.explore.ExploreCarousalViewNew
import android.view.View

internal object ShowMoreFragmentChangeMultiMeasureOptionClosure : (View) -> Boolean {
    override fun invoke(view: View): Boolean =
        view is ExploreCarousalViewNew
}
