/*
 * Consumes nudge metadata results for NudgesMoreInfoPresenter: mode 0 shows a non-null response's
 * totalCount when present, and any other mode treats the item as a Throwable and logs its message.
 */
package ai.cuddle.presenter

import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.models.alert.NudgeMetaResponse

import io.reactivex.functions.Consumer

class NudgesCountConsumer(@JvmField val presenter: NudgesMoreInfoPresenter, @JvmField val didNotMakeUp:Int):Consumer<Any?> {
    override fun accept(onTakeMeOwn: Any?) {
         when (didNotMakeUp) {
            0 -> {
                val response=onTakeMeOwn as NudgeMetaResponse?
                response?.totalCount?.let { presenter.view.showCount(it) }
            }
            else->{
                val error = onTakeMeOwn as Throwable
                LoggerUtility.logInfo(presenter.tag, "Delete observable error" + error.localizedMessage)
            }
        }

    }

}
