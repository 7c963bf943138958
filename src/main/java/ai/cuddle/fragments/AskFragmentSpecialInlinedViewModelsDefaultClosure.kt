package ai.cuddle.fragments

import androidx.fragment.app.Fragment

/** Supplies the fragment itself as the view model store owner. */
class AskFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : (() -> Any) {
    /**
     * The fragment itself is the default owner producer for its view models.
     */
    override fun invoke(): Any = fragment
}
