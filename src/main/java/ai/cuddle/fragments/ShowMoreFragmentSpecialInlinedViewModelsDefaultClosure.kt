/*
 * Supplier that returns the fragment it was constructed with on every call.
 */
package ai.cuddle.fragments

import androidx.fragment.app.Fragment

class ShowMoreFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
