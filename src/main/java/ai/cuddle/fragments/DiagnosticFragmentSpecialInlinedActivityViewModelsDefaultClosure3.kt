/*
 * Returns the host activity's default ViewModelProvider.Factory, so view models are created with
 * the activity's factory; requireActivity throws when the fragment is detached.
 */
package ai.cuddle.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DiagnosticFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment:Fragment):  () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
