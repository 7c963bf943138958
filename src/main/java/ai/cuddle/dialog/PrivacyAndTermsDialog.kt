/*
 * The dialog can only be closed through its buttons. Both buttons go through
 * PrivacyTermsClickListener, with 0 for accept and 1 for cancel. The listener's methods take the
 * stored loginResponse. Whoever runs the acceptance request then calls updateLoading, which either
 * closes the dialog or brings the buttons back.
 */
package ai.cuddle.dialog

import ai.cuddle.databinding.DialogPrivacyTermsBinding
import ai.cuddle.models.auth.LoginResponse
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** Asks a signed-in user who has not yet accepted the privacy policy and terms to accept them. */
class PrivacyAndTermsDialog : DialogFragment() {

    interface PrivacyTermsListener {
        fun onAccepted(loginResponse: LoginResponse?)
        fun onCancelled(loginResponse: LoginResponse?)
    }

    lateinit var binding: DialogPrivacyTermsBinding
    var loginResponse: LoginResponse? = null
    var listener: PrivacyTermsListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set before the view exists, so back presses and outside touches never close the dialog;
        // only a button decides.
        isCancelable = false
        binding = DialogPrivacyTermsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A listener set by the caller wins. Otherwise the host activity is used if it implements
        // the interface, and if not the listener stays null.
        if (listener == null) listener = activity as? PrivacyTermsListener
        binding.acceptButton.setOnClickListener(PrivacyTermsClickListener(this, 0))
        binding.cancelButton.setOnClickListener(PrivacyTermsClickListener(this, 1))
    }

    /** The acceptance request ended: close once accepted, else offer the buttons again. */
    fun updateLoading(accepted: Boolean) {
        if (accepted) {
            dismissAllowingStateLoss()
            return
        }
        // Once the view is destroyed there is nothing to restore, so the method returns before
        // touching the binding.
        if (view == null) return
        // The loader stops and hides, and the title, input and buttons show again so the user can
        // answer once more.
        binding.loader.cancelAnimation()
        binding.loader.visibility = View.GONE
        binding.titleText.visibility = View.VISIBLE
        binding.inputLayout.visibility = View.VISIBLE
        binding.buttonLayout.visibility = View.VISIBLE
    }
}
