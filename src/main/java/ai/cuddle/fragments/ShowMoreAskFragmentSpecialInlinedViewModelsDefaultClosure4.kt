/*
 * Supplies CreationExtras for view-model creation, resolving the lazily held ViewModelStoreOwner
 * only when invoked and taking that owner's default creation extras.
 */
package ai.cuddle.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// The producer handed to the constructor is not kept; the extras come from the owner.
class ShowMoreAskFragmentSpecialInlinedViewModelsDefaultClosure4(
    extrasProducer: (() -> CreationExtras)?,
    val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            val extras = producer()
            if (extras != null) return extras
        }
        val owner = ownerDelegate.value
        // An owner that does not implement HasDefaultViewModelProviderFactory yields
        // CreationExtras.Empty instead of null, so callers always receive a usable extras object.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
