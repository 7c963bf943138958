/*
 * Works in one of two modes, chosen by its constructor. With a fragment and a callback, it
 * receives a UserConfig, stores it on the fragment's presenter and runs the callback when the open
 * board has insights. With a presenter and a request list, it takes answers in order, fills the
 * matching answer domain and refreshes the view after the last one.
 */
package consumers

import ai.cuddle.fragments.TrackFragmentNew
import ai.cuddle.models.answer.Answer
import ai.cuddle.models.user.info.UserConfig
import ai.cuddle.presenter.AskPresenter
import ai.cuddle.utils.Utility
import io.reactivex.functions.Consumer

/**
 * Receives the user's configuration while a trackboard is open: keeps it on the board's presenter
 * and runs [callback] once the board holds answers.
 * Made with an [AskPresenter], it receives the answers of an asked question's chained requests, in
 * the order of the question's answer domains, and shows each on its domain.
 */
class AskResultConsumer : Consumer<Any> {
    private var fragment: TrackFragmentNew? = null
    private var callback: Runnable? = null
    private var askPresenter: AskPresenter? = null
    private var requests: List<Any> = emptyList()
    /**
     * Results seen so far, which is also the index of the next domain to fill.
     */
    private var received = 0

    constructor(fragment: TrackFragmentNew, callback: Runnable) {
        this.fragment = fragment
        this.callback = callback
    }

    constructor(askPresenter: AskPresenter, requests: ArrayList<Any>) {
        this.askPresenter = askPresenter
        this.requests = requests
    }

    override fun accept(result: Any) {
        val ask = askPresenter
        if (ask != null) {
            acceptAnswer(ask, result)
            return
        }
        // In fragment mode, any other result type fails this cast.
        val userConfig = result as UserConfig
        val presenter = fragment?.presenter ?: return
        presenter.userConfig = userConfig
        // If no board matches the presenter's trackboardId, the callback never runs.
        val board = userConfig.trackboards?.firstOrNull { it.id == presenter.trackboardId } ?: return
        if (!board.insights.isNullOrEmpty()) {
            callback?.run()
        }
    }

    private fun acceptAnswer(presenter: AskPresenter, result: Any) {
        // Counts the result before any check, so a skipped result still shifts the next one along:
        // the third result fills domain 2 even if the second was unusable.
        val index = received++
        val domain = presenter.view.getAnswerDomains().getOrNull(index) ?: return
        val answer = (result as? Answer) ?: Utility.getObjectMapper().convertValue(result, Answer::class.java) ?: return
        if (answer.error != null) {
            domain.resultCode = 500
            domain.error = answer.error
        } else {
            domain.resultCode = 200
            domain.response = answer.answer
            domain.latestAnswer = answer.latestAnswer
            if (answer.query != null) {
                domain.query = answer.query
            }
            // The latest answer's body is used instead of the plain answer when it is present.
            val response = answer.latestAnswer?.answer ?: answer.answer
            val mapper = Utility.getObjectMapper()
            response?.visualisation?.let { visualisation ->
                domain.visualizationJson = mapper.writeValueAsString(visualisation.preferredType)
                visualisation.metadata?.let { domain.visualizationMetadataJson = mapper.writeValueAsString(it) }
            }
            // Rows are stored as JSON. An empty result with code 200 instead marks a big answer,
            // and an empty result with any other code sets neither.
            if (!response?.result.isNullOrEmpty()) {
                domain.answerJson = mapper.writeValueAsString(response?.result)
            } else if (response?.code == 200) {
                domain.bigAnswer = true
            }
            domain.isDataTooLarge = response?.dataTooLarge() == true
            response?.pills?.suggested?.let { domain.mapOfPills = it }
            response?.pills?.others?.let { domain.otherMapOfPills = it }
        }
        presenter.view.updateDomain(false, domain)
        // With three requests, the refresh runs once, after the third result; with an empty list,
        // it runs after the first.
        if (received >= requests.size) {
            presenter.view.refresh()
        }
    }
}
