/*
 * Asks whether to enable fingerprint login. The primary and secondary buttons go to
 * IntroducingBiometricClickListener with codes 0 and 1. A Listener set by the caller wins over the
 * host lookup, which runs in onViewCreated. binding is cleared in onDestroyView so the view is not
 * held afterwards.
 */
package ai.cuddle.dialog

import ai.cuddle.databinding.IntroducingBiometricDialogFragmentBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** Introduces fingerprint login: enable it now, or don't ask again. */
class IntroducingBiometricDialogFragment : DialogFragment() {

    interface Listener {
        fun onEnableBiometric(fromProfile: Boolean)
        fun onDoNotAsk()
    }

    var listener: Listener? = null
    private var binding: IntroducingBiometricDialogFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = IntroducingBiometricDialogFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent fragment is checked first; if it exists but is not a Listener, the activity
        // is not tried and the result is null.
        if (listener == null) listener = (parentFragment ?: activity) as? Listener
        binding?.let {
            it.primaryButton.setOnClickListener(IntroducingBiometricClickListener(this, 0))
            it.secondaryButton.setOnClickListener(IntroducingBiometricClickListener(this, 1))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
