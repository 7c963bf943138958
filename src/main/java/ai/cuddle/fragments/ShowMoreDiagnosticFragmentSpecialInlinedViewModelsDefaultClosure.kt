/*
 * Returns the captured fragment unchanged each time it is invoked.
 */
package ai.cuddle.fragments

import androidx.fragment.app.Fragment

class ShowMoreDiagnosticFragmentSpecialInlinedViewModelsDefaultClosure(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = this.fragment
}
