/*
 * Supplier that calls the wrapped provider on each call and returns its store owner.
 */
package ai.cuddle.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ShowMoreFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val provider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider.invoke()
}
