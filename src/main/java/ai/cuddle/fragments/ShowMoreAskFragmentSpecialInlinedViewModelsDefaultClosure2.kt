/*
 * Calls the given provider and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException when the result is of any other type.
 */
package ai.cuddle.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ShowMoreAskFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val provider: () -> Any,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        val viewModelStoreOwner: Any = provider()

        return `viewModelStoreOwner` as ViewModelStoreOwner
    }
}
