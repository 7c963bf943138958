/*
 * Predicate that returns true for any view that is an ExploreCardGridView, subclasses included.
 */
package ai.cuddle.fragments

import ai.cuddle.custom.explore.ExploreCardGridView
import android.view.View

internal object ShowMoreFragmentChangeMultiMeasureOptionClosure5 : (View) -> Boolean {
    override fun invoke(view: View): Boolean =
        view is ExploreCardGridView
}
