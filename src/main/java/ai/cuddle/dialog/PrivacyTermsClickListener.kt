/*
 * Handles the accept and decline buttons of PrivacyAndTermsDialog. Accepting replaces the dialog's
 * content with a loading animation. It then calls acceptPrivacyPolicy for the logged-in user on
 * the IO scheduler and delivers the result on the main thread to PrivacyTermsConsumer and
 * DialogActionRunnable. Declining tells the listener and closes the dialog without any network
 * call.
 */
package ai.cuddle.dialog

import ai.cuddle.service.IAskService
import ai.cuddle.utils.Utility
import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

// Mode 0 accepts the privacy terms on the server, any other mode declines them.
class PrivacyTermsClickListener(
    val dialog: PrivacyAndTermsDialog,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val binding = dialog.binding
                binding.loader?.visibility = View.VISIBLE
                binding.titleText?.visibility = View.GONE
                // INVISIBLE, unlike GONE, keeps the space of the input and button layouts, so the
                // layout does not collapse around the loader.
                binding.inputLayout?.visibility = View.INVISIBLE
                binding.buttonLayout?.visibility = View.INVISIBLE
                binding.loader?.playAnimation()

                val service = Utility.getApiClient().create(IAskService::class.java)
                val login = dialog.loginResponse
                // If loginResponse or its userID is null, !! throws before any request is made. An
                // error resubscribes up to three times before it reaches the mode 1 consumer, and
                // the next value goes to mode 0.
                service.acceptPrivacyPolicy(login?.userID!!)
                    .subscribeOn(Schedulers.io())
                    .retry(3)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        PrivacyTermsConsumer(dialog, 0),
                        PrivacyTermsConsumer(dialog, 1),
                        DialogActionRunnable(dialog),
                        Functions.emptyConsumer()
                    )
            }
            else -> {
                // The listener gets the same loginResponse and is skipped when it is null, but the
                // dialog is dismissed either way.
                dialog.listener?.onCancelled(dialog.loginResponse)
                dialog.dismiss()
            }
        }
    }
}
