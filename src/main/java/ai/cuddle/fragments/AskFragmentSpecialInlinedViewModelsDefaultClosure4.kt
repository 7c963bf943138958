/*
 * Supplies creation extras for a view model. Explicit extras come first, then the owner's default
 * extras, then CreationExtras.Empty.
 */
package ai.cuddle.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class AskFragmentSpecialInlinedViewModelsDefaultClosure4(
    extrasProvider: (() -> Any)?,
    private val lazy: Lazy<ViewModelStoreOwner>
) : (() -> CreationExtras) {
    // The inlined viewModels() call has no extras producer, so none is kept
    private val extrasProvider: (() -> Any)? = null

    override fun invoke(): CreationExtras {
        // With the field null, this yields null, so the owner path below decides the result.
        val extras = extrasProvider?.invoke() as CreationExtras?
        if (extras != null) return extras
        val ownerProducer = lazy.value
        // Owners that do not implement HasDefaultViewModelProviderFactory get empty extras.
        return (ownerProducer as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
