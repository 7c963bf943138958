/*
 * Supplies the captured fragment, unchanged, every time it is called.
 */
package ai.cuddle.fragments

import androidx.fragment.app.Fragment

class ShowMoreAskFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
