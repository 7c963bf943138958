/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner.
 */
package ai.cuddle.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ShowMoreDiagnosticFragmentSpecialInlinedViewModelsDefaultClosure2(val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // A result that is not a ViewModelStoreOwner throws ClassCastException.
        return ownerProducer() as ViewModelStoreOwner
    }
}
