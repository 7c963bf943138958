package ai.cuddle.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the ViewModelStore of the lazily resolved owner.
class ShowMoreAskFragmentSpecialInlinedViewModelsDefaultClosure3(
    val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    /**
     * Reading the delegate's value resolves the owner on first use, so the store is looked up only
     * when the view model is first needed.
     */
    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
