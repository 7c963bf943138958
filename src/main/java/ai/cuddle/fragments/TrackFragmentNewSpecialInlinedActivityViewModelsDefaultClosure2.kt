package ai.cuddle.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the default creation extras of the fragment's activity.
 */
class TrackFragmentNewSpecialInlinedActivityViewModelsDefaultClosure2(
    extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<CreationExtras> {
    // The passed producer is not kept; the activity's defaults are always used.
    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * Throws IllegalStateException if called while the fragment has no activity, as
     * requireActivity does.
     */
    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
