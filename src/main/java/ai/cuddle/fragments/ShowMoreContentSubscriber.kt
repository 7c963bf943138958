/*
 * Produces the prepared content of a show-more screen as a one-item RxJava stream. The private
 * constructor and the three public ones limit the owner to the three show-more fragment types, so
 * the when in subscribe matches every instance. Each branch waits, emits what
 * Utility.prepareContent builds from that fragment's content view, and then completes.
 */
package ai.cuddle.fragments

import ai.cuddle.utils.Utility
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ShowMoreContentSubscriber private constructor(
    private val owner: Any
) : ObservableOnSubscribe<Any> {

    constructor(owner: ShowMoreAskFragment) : this(owner as Any)

    constructor(owner: ShowMoreDiagnosticFragment) : this(owner as Any)

    constructor(owner: ShowMoreFragment) : this(owner as Any)

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (owner) {
            is ShowMoreAskFragment -> {
                // The one-second sleep blocks whichever thread the subscription runs on, so
                // subscribing on the main thread would freeze the UI for that second.
                Thread.sleep(1000L)
                emitter.onNext(
                    Utility.prepareContent(
                        owner.context,
                        owner.binding.contentView
                    )
                )
                emitter.onComplete()
            }
            is ShowMoreDiagnosticFragment -> {
                Thread.sleep(1000L)
                // In this fragment the binding is nullable and forced with !!, so subscribing
                // after the binding has been cleared throws.
                emitter.onNext(
                    Utility.prepareContent(
                        owner.context,
                        owner.binding!!.contentLayout
                    )
                )
                emitter.onComplete()
            }
            is ShowMoreFragment -> {
                Thread.sleep(1000L)
                emitter.onNext(
                    Utility.prepareContent(
                        owner.context,
                        owner.binding.contentView
                    )
                )
                emitter.onComplete()
            }
        }
    }

}
