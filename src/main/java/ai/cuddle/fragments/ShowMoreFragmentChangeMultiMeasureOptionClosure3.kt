/*
 * Predicate that returns true for any view that is an ExploreDropDownView, subclasses included.
 */
package ai.cuddle.fragments

import ai.cuddle.custom.explore.ExploreDropDownView
import android.view.View

internal object ShowMoreFragmentChangeMultiMeasureOptionClosure3 : (View) -> Boolean {
    override fun invoke(view: View): Boolean =
        view is ExploreDropDownView
}
