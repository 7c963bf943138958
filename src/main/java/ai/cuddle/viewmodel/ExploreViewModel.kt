/*
 * Posts one explore query as an answer request and turns the reply into callbacks.
 * fetchExploreData cancels any earlier request, subscribes on the IO scheduler and delivers
 * results on the main thread. handleResponse writes the result onto the shared domain and posts
 * model, or posts an error. handleError posts request failures. The domain and model persist
 * across fetches, so each reply overwrites the previous one.
 */
package ai.cuddle.viewmodel

import ai.cuddle.common.couchbase.model.RequestPathArgs
import ai.cuddle.common.utils.Constants
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.dialog.DialogActionRunnable
import ai.cuddle.models.AnswerRequest
import ai.cuddle.models.PillsDomain
import ai.cuddle.models.answer.Answer
import ai.cuddle.models.vo.ErrorModel
import ai.cuddle.models.vo.ExploreModel
import ai.cuddle.service.IAskService
import ai.cuddle.utils.Utility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

/**
 * Fetches the answer of one explore query (an [ai.cuddle.custom.explore.ExploreView]) and hands it
 * to the callbacks as an [ExploreModel].
 */
class ExploreViewModel(
    val domain: PillsDomain,
    callbacks: IViewModelCallbacks
) : AbstractViewModel<PillsDomain>() {

    /**
     * Reused for every reply; each success sets its list to one holding only this domain.
     */
    val model = ExploreModel()
    var disposable: Disposable? = null

    init {
        this.callbacks = callbacks
    }

    override fun getRequestPathArgs(): RequestPathArgs {
        val builder = RequestPathArgs.RequestPathArgsBuilder(Constants.REQUEST_TYPE.REST, baseOperation)
        builder.requestContent = requestContent
        builder.requestData = requestData
        builder.requestKey = requestKey
        return builder.build()
    }

    override fun getPathName(): Constants.PATH_NAME = Constants.PATH_NAME.ANSWER

    fun fetchExploreData() {
        // Drops the previous subscription first so that an older reply cannot post after a newer
        // one.
        disposeRequest()
        disposable = Utility.getRestClient().create(IAskService::class.java)
            .postAnswer(AnswerRequest(domain.query), false, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { handleResponse(it) }, Consumer { handleError(it) },
                DialogActionRunnable(this), Functions.emptyConsumer())
    }

    private fun handleResponse(obj: Any?) {
        // The reply may arrive as an Answer or as a generic structure that Jackson converts. If
        // neither yields an answer, nothing is posted.
        val answer = (obj as? Answer) ?: Utility.getObjectMapper().convertValue(obj, Answer::class.java) ?: return
        if (answer.error != null) {
            // An error reply marks the domain 500 but leaves its earlier response and latestAnswer
            // in place.
            domain.resultCode = 500
            domain.error = answer.error
            val error = ErrorModel()
            error.message = answer.error?.displayMessage
            postError(error, this)
            return
        }
        domain.resultCode = 200
        domain.response = answer.answer
        domain.latestAnswer = answer.latestAnswer
        // A reply without a query keeps the domain's existing one.
        if (answer.query != null) {
            domain.query = answer.query
        }
        model.pillDomainList = listOf(domain)
        postNext(model, this)
    }

    private fun handleError(throwable: Throwable) {
        LoggerUtility.logWarning(tag, "Explore answer failed: " + throwable.localizedMessage)
        val error = ErrorModel()
        error.message = throwable.localizedMessage
        postError(error, this)
    }

    fun disposeRequest() {
        // A null disposable does not compare equal to false, so nothing is disposed in that case.
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
        disposable = null
    }
}
