/*
 * Returns the view model store of the owner, resolving the lazy owner when it is first read.
 */
package ai.cuddle.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AskFragmentSpecialInlinedViewModelsDefaultClosure3(private val lazy: Lazy<ViewModelStoreOwner>) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore =
        lazy.value.viewModelStore
}
