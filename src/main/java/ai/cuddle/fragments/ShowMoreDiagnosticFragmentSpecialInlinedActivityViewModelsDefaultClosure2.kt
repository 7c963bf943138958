package ai.cuddle.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// The producer handed to the constructor is not kept; the extras come from the activity.
class ShowMoreDiagnosticFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    extrasProducer: (() -> CreationExtras)?,
    val fragment: Fragment,
) : () -> CreationExtras {
    val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        // The field is always null, so this always falls through to the activity's default extras.
        val producer = extrasProducer
        if (producer != null) {
            val extras = producer()
            if (extras != null) return extras
        }
        val extras: CreationExtras = this.fragment.requireActivity().defaultViewModelCreationExtras
        return extras
    }
}
