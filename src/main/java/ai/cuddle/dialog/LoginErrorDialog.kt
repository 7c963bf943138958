/*
 * Shows the "TITLE" and "MESSAGE" arguments in the shared CuddleDialogLayout. The positive button
 * goes to LoginErrorClickListener with code 1, and the negative button with code 0. supportEmail
 * and profileListener are resolved in onViewCreated.
 */
package ai.cuddle.dialog

import ai.cuddle.databinding.CuddleDialogLayoutBinding
import ai.cuddle.sift.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** A sign-in error the user can't solve alone: "OK" closes it, the support button writes to [supportEmail]. */
class LoginErrorDialog : DialogFragment() {

    var supportEmail: String? = null
    var profileListener: LogoutConfirmationDialog.ProfileListener? = null
    private var binding: CuddleDialogLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CuddleDialogLayoutBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the listener lookup below, the argument wins here over a value set on the field,
        // which is kept only when the argument is missing.
        supportEmail = arguments?.getString("SUPPORT_EMAIL") ?: supportEmail
        // This reuses LogoutConfirmationDialog.ProfileListener and looks in the parent fragment
        // first, then the activity; a non-matching host leaves it null.
        if (profileListener == null) profileListener = (parentFragment ?: activity) as? LogoutConfirmationDialog.ProfileListener
        binding?.let {
            // A missing argument gives null, which shows as empty text.
            it.titleDialog.text = arguments?.getString("TITLE")
            it.cuddleMessageDialog.text = arguments?.getString("MESSAGE")
            it.positiveButtonCuddleDialog.setOnClickListener(LoginErrorClickListener(this, 1))
            it.negativeButtonCuddleDialog.setOnClickListener(LoginErrorClickListener(this, 0))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
