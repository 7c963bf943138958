/*
 * Hosts the change-password form. onCreateView hides the progress bar and the error text, and
 * sends close and submit taps to ChangePasswordClickListener with codes 0 and 1. Callers set
 * callback, and showError toggles the error line.
 */
package ai.cuddle.dialog

import ai.cuddle.databinding.DialogChangePasswordBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** Sets a new password for the signed-in user (typed twice). */
class ChangePasswordDialog : DialogFragment() {

    interface OnPasswordChangeListener {
        fun onPasswordChanged()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: DialogChangePasswordBinding
    var callback: OnPasswordChangeListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogChangePasswordBinding.inflate(inflater, container, false)
        binding.progressBar.visibility = View.GONE
        // The dialog starts with an empty error line that is hidden.
        showError(false, "")
        binding.closeIcon.setOnClickListener(ChangePasswordClickListener(this, 0))
        binding.submitButton.setOnClickListener(ChangePasswordClickListener(this, 1))
        return binding.root
    }

    /**
     * binding must already be inflated, since calling this before onCreateView throws
     * UninitializedPropertyAccessException; the message is set even when show is false.
     */
    fun showError(show: Boolean, message: String) {
        binding.errorText.text = message
        binding.errorText.visibility = if (show) View.VISIBLE else View.GONE
    }
}
