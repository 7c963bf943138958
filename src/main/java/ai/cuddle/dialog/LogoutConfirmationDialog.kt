/*
 * Fills the shared CuddleDialogLayout with the logout title and message. The positive button goes
 * to LogoutConfirmationClickListener with code 0, and the negative button with code 1. Its
 * ProfileListener interface is also what LoginErrorDialog looks up.
 */
package ai.cuddle.dialog

import ai.cuddle.databinding.CuddleDialogLayoutBinding
import ai.cuddle.sift.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** Asks the user to confirm logging out; "yes" hands on to the profile screen's listener. */
class LogoutConfirmationDialog : DialogFragment() {

    interface ProfileListener {
        fun onLogout(forced: Boolean)
    }

    var profileListener: ProfileListener? = null
    private var binding: CuddleDialogLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CuddleDialogLayoutBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A listener set by the caller wins; otherwise the parent fragment, or the activity when
        // there is none, is used if it implements ProfileListener.
        if (profileListener == null) profileListener = (parentFragment ?: activity) as? ProfileListener
        binding?.let {
            it.titleDialog.setText(R.string.LOGOUT_CONFIRMATION_TITLE)
            it.cuddleMessageDialog.setText(R.string.LOGOUT_CONFIRMATION_MESSAGE)
            it.positiveButtonCuddleDialog.setOnClickListener(LogoutConfirmationClickListener(this, 0))
            it.negativeButtonCuddleDialog.setOnClickListener(LogoutConfirmationClickListener(this, 1))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
