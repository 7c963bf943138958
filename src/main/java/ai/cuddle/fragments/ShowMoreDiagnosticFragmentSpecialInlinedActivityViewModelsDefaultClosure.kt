/*
 * Supplies the hosting activity's ViewModelStore, so view models obtained through it are scoped to
 * the activity rather than the fragment.
 */
package ai.cuddle.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ShowMoreDiagnosticFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    val fragment: Fragment,
) : () -> ViewModelStore {
    /**
     * requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): ViewModelStore = this.fragment.requireActivity().viewModelStore
}
