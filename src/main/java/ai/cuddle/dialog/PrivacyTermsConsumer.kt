/*
 * Receives the result of the privacy acceptance call. On success it informs the listener and
 * passes true to updateLoading. On error it prints the stack trace and passes false.
 */
package ai.cuddle.dialog

import io.reactivex.functions.Consumer

// Mode 0 handles a successful acceptance, any other mode handles the error.
class PrivacyTermsConsumer(
    val dialog: PrivacyAndTermsDialog,
    val mode: Int
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (mode) {
            0 -> {
                val listener = dialog.listener
                listener?.onAccepted(dialog.loginResponse)
                dialog.updateLoading(true)
            }
            else -> {
                (value as Throwable).printStackTrace()
                // In mode 1 the value is the Throwable passed to onError, so the cast above
                // matches for this subscription.
                dialog.updateLoading(false)
            }
        }
    }
}
