package ai.cuddle.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras for activity-scoped view models, falling back to the activity's
 * defaults.
 */
class DiagnosticFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    function: (() -> Any?)?,
    private val fragment:Fragment
) : () -> CreationExtras {
    // The passed producer is not kept; extras always come from the activity
    private val function: (() -> Any?)? = null

    override fun invoke(): CreationExtras {
        val extras = function?.invoke() as CreationExtras?

        return extras ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
