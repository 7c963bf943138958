/*
 * Casts the provider's result to ViewModelStoreOwner, and throws ClassCastException if it is not
 * one.
 */
package ai.cuddle.fragments

import androidx.lifecycle.ViewModelStoreOwner

class AskFragmentSpecialInlinedViewModelsDefaultClosure2(private val provider: () -> Any) : (() -> Any) {
    override fun invoke(): Any = provider() as ViewModelStoreOwner
}
