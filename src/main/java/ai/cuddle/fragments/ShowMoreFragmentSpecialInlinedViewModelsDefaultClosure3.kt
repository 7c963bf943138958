package ai.cuddle.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model store of the lazily resolved owner.
 */
internal class ShowMoreFragmentSpecialInlinedViewModelsDefaultClosure3(
        private val owner: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<ViewModelStore> {
    /**
     * The owner is resolved on the first call, not at construction, so the lookup waits until the
     * store is first needed.
     */
    override operator fun invoke(): ViewModelStore = owner.value.viewModelStore
}
