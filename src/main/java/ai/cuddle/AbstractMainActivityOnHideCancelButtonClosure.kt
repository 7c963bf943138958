package ai.cuddle

import com.transitionseverywhere.Transition

class AbstractMainActivityOnHideCancelButtonClosure(private val activity: AbstractMainActivity) :
    Transition.TransitionListener {
    override fun b(transition: Transition) {
        activity.updateVisibility(16)
    }

    override fun a(transition: Transition) {}

    override fun d(transition: Transition) {}

    override fun e(transition: Transition) {}

    override fun c(transition: Transition) {}
}
