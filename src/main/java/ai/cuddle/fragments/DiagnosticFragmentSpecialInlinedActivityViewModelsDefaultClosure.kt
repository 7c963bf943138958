/*
 * Supplies the host activity's ViewModelStore, so view models stored through it are shared with
 * that activity; requireActivity throws when the fragment is detached.
 */
package ai.cuddle.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class DiagnosticFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
