/*
 * Produces the ViewModelProvider.Factory for building a view model, resolving the lazily held
 * owner only at call time.
 */
package ai.cuddle.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Prefers the owner's default factory and falls back to the fragment's.
class ShowMoreAskFragmentSpecialInlinedViewModelsDefaultClosure5(
    val fragment: Fragment,
    val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value resolves the Lazy on first call; later calls reuse the same
        // owner instance.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: this.fragment.defaultViewModelProviderFactory
    }
}
