/*
 * Re-authenticates through the provider named by authType and passes the resulting token to
 * onTokenReceived. The positive button calls startSignIn, which shows the loader and builds an
 * IAuth through AuthFactory with this fragment as callbacks. onAuthInitialized then either signs
 * in or falls through to onAuthFinished. A token invokes the callback and dismisses.
 * onAuthFinished hides the loader, shows an error message and posts an ActionRunnable. binding is
 * cleared in onDestroyView, so callbacks that arrive later find null and change no views.
 */
package ai.cuddle.dialog

import ai.cuddle.activities.ActionRunnable
import ai.cuddle.authentication.AuthFactory
import ai.cuddle.authentication.AuthType
import ai.cuddle.authentication.IAuth
import ai.cuddle.authentication.IAuthCallbacks
import ai.cuddle.databinding.CuddleDialogLayoutBinding
import ai.cuddle.sift.R
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

/**
 * Signs the user in again with their SSO provider (argument "AUTH_TYPE") and hands the new access
 * token to [onTokenReceived]; a sign-in that ends without a token signs the provider out.
 */
class AuthorizationDialogFragment : DialogFragment(), IAuthCallbacks {

    var authType: AuthType? = null
    var onTokenReceived: ((String) -> Unit)? = null
    private var auth: IAuth? = null
    private var binding: CuddleDialogLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A type set before showing wins; valueOf throws IllegalArgumentException when the
        // argument is not an AuthType constant name.
        authType = authType ?: arguments?.getString("AUTH_TYPE")?.let { AuthType.valueOf(it) }
        val binding = CuddleDialogLayoutBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.titleDialog.setText(R.string.AUTHORIZATION_DIALOG_TITLE)
            it.cuddleMessageDialog.setText(R.string.AUTHORIZATION_DIALOG_MESSAGE)
            it.positiveButtonCuddleDialog.setOnClickListener { _ -> startSignIn() }
            it.negativeButtonCuddleDialog.setOnClickListener { _ -> dismiss() }
        }
    }

    private fun startSignIn() {
        // Without an AppCompatActivity attached, the tap does nothing and the loader stays hidden.
        val activity = activity as? AppCompatActivity ?: return
        binding?.loaderAnim?.visibility = View.VISIBLE
        // onAuthInitialized signs in through this stored instance, so the field must hold it by
        // the time that callback arrives.
        auth = AuthFactory.createAuth(authType, activity, this)
    }

    override fun onAuthInitialized(initialized: Boolean, type: AuthType) {
        if (initialized) {
            auth?.signIn()
        } else {
            onAuthFinished()
        }
    }

    override fun onAccessTokenReceived(accessToken: String) {
        // With no callback set the token goes nowhere, but the dialog still closes.
        onTokenReceived?.invoke(accessToken)
        dismiss()
    }

    override fun onAuthFinished() {
        binding?.loaderAnim?.visibility = View.GONE
        binding?.cuddleMessageDialog?.setText(R.string.SSO_LOGIN_ERROR)
        // A null authType skips the post; posting to the main looper runs the runnable after this
        // callback returns.
        authType?.let { Handler(Looper.getMainLooper()).post(ActionRunnable(it, this)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
