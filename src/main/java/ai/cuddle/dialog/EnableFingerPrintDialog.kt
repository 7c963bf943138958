/*
 * Shows the fingerprint prompt in the shared CuddleDialogLayout with a fixed title and message. In
 * onViewCreated it resolves a BiometricListener and the fromProfile flag. The negative and
 * positive buttons go to EnableFingerPrintClickListener with codes 0 and 1. binding is cleared in
 * onDestroyView.
 */
package ai.cuddle.dialog

import ai.cuddle.databinding.CuddleDialogLayoutBinding
import ai.cuddle.sift.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** Offers fingerprint login; dismissing or "don't ask again" is handled by EnableFingerPrintClickListener. */
class EnableFingerPrintDialog : DialogFragment() {

    interface BiometricListener {
        fun onBiometricDismissed(enabled: Boolean, fromProfile: Boolean)
        fun onDoNotAsk()
    }

    var listener: BiometricListener? = null
    var fromProfile: Boolean = false
    private var binding: CuddleDialogLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CuddleDialogLayoutBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A listener set by the caller wins. Otherwise the parent fragment is used when there is
        // one, or else the activity. If that host does not implement BiometricListener, the result
        // is null, and the activity is not tried after a non-matching parent fragment.
        if (listener == null) listener = (parentFragment ?: activity) as? BiometricListener
        // The argument wins when present; a missing key or null arguments keeps the current field
        // value.
        fromProfile = arguments?.getBoolean("fromProfile", fromProfile) ?: fromProfile
        binding?.let {
            it.titleDialog.setText(R.string.ENABLE_BIOMETRIC_TITLE)
            it.cuddleMessageDialog.setText(R.string.ENABLE_BIOMETRIC_MESSAGE)
            it.negativeButtonCuddleDialog.setOnClickListener(EnableFingerPrintClickListener(this, 0))
            it.positiveButtonCuddleDialog.setOnClickListener(EnableFingerPrintClickListener(this, 1))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
