/*
 * Timer that, on finish, hands control back to the activity through
 * onRemovedFromProjectTimerFinished; no other callback is overridden.
 */
package ai.cuddle

class AbstractMainActivityShowRemovedFromProjectNotificationClosure(private val activity: AbstractMainActivity) : ICustomCountDownTimer(3000, 1000) {

    override fun onFinish() {
        activity.onRemovedFromProjectTimerFinished()
    }
}
