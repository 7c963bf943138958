package ai.cuddle.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the creation extras of the lazily resolved owner, or empty extras.
 */
internal class ShowMoreFragmentSpecialInlinedViewModelsDefaultClosure4(
        extrasProducer: (() -> CreationExtras)?, private val ownerLazy: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<CreationExtras> {
    // The passed producer is not kept; the owner's defaults are always used.
    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * With no producer, the owner's own default extras are used. An owner without a default
     * factory gets CreationExtras.Empty, so creation still goes ahead without extras.
     */
    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: ownerLazy.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
    }
}
