/*
 * Handles a finished question-interpretation result for the ask screen and, through two other
 * constructors, also acts as a datatransport critical section and a Firebase deferred handler. The
 * constructor taking an AskPresenter, IAskService and QuestionEvent feeds accept. accept copies
 * the couch id and interpretation into the presenter, reports errors and ignored periods, and
 * builds an ignored-entities notice. It then fills the view's answer domains and either chains one
 * postAnswer request per query into a single stream or shows curated analysis and question groups.
 * handle passes session data to a CrashlyticsNativeComponent, and execute records an upload
 * failure and adds the stored long to the uploader's clock for the next call.
 */
package ai.cuddle.presenter

import ai.cuddle.PairListAdder
import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.event.wrapper.QuestionEvent
import ai.cuddle.fragments.FunctionalCallbacks
import ai.cuddle.models.AnswerDomain
import ai.cuddle.models.AnswerRequest
import ai.cuddle.models.query.Question
import ai.cuddle.service.IAskService
import ai.cuddle.sift.R

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.time.Clock
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.model.StaticSessionData
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

import consumers.AskResultConsumer

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

import java.util.Date

import kotlinx.coroutines.launch

class AskResponseCapture :
    SynchronizationGuard.CriticalSection<Any?>, Deferred.DeferredHandler<Any?>,
    Consumer<Any?> {
    /**
     * For accept, the ask start in ms, used in elapsed-time logs and passed on to the answer
     * handlers; handle passes it as is, and execute adds it to the clock time.
     */
    @JvmField
    val startTime: Long
    /**
     * Holds the presenter, uploader or session id depending on the constructor; each override
     * casts the fields to the types its own constructor stored.
     */
    @JvmField
    val target: Any?
    @JvmField
    val service: Any?
    @JvmField
    val payload: Any?

    constructor(startTime: Long, presenter: AskPresenter, service: IAskService, questionEvent: QuestionEvent) {
        this.startTime = startTime
        target = presenter
        this.service = service
        payload = questionEvent
    }

    /**
     * Feeds execute: service holds the events to mark failed and payload the transport context
     * whose next call time is set.
     */
    constructor(uploader: Uploader, events: Iterable<*>, transportContext: TransportContext, startTime: Long) {
        target = uploader
        service = events
        payload = transportContext
        this.startTime = startTime
    }

    /**
     * Feeds handle: target and service hold the session id and generator strings, so this instance
     * only fits handle's casts.
     */
    constructor(sessionId: String, generator: String, startTime: Long, sessionData: StaticSessionData) {
        target = sessionId
        service = generator
        this.startTime = startTime
        payload = sessionData
    }

    override fun accept(t: Any?) {
        val thisRef = target as AskPresenter
        val backendApiForAnswer = service as IAskService
        val questionEvent = payload as QuestionEvent
        val question = t as Question
        // This time covers interpretation only; the handlers built below with the same startTime
        // log the answer phase.
        LoggerUtility.logInfo("", "ASK QI Completed in " + (Date().time - startTime) + " ms")
        // Each value is copied only when present, so a null couchID or interpretation keeps the
        // presenter's previous one.
        if (question.couchID != null) {
            thisRef.couchId = question.couchID
        }
        if (question.interpretation != null) {
            val interpretation = question.interpretation
            thisRef.interpretation = interpretation
            thisRef.view.showInterpretation(interpretation)
        }
        // Errors, ignored periods and unresolved tokens are reported to the user
        if (question.error != null
            || thisRef.interpretation?.ignoredPeriods?.isNotEmpty() == true
            || thisRef.interpretation?.unresolvedTokens?.isNotEmpty() == true
        ) {
            // Branch order sets priority: 206, then 403, ignored periods, 400 and unresolved
            // tokens; anything else shows the error's displayMessage as the query. Example: code
            // 400 together with ignored periods takes the ignored-period branch, not the toast.
            if (question.error?.code.equals("206", ignoreCase = true)) {
                // Marks the answer as permission-based; the flag is later passed to
                // buildQueryString if unresolved tokens come back.
                thisRef.answerBasedOnPermission = true
                thisRef.view.showMessage(
                    thisRef.context.getString(
                        R.string.ASK_SCREEN_INTERPRETATION_SECTION_ANSWER_BASED_ON_PERMISSION_MESSAGE
                    )
                )
                // Stored so the same text can head the ignored-entities notice built below.
                thisRef.pendingInfoMessage =
                    thisRef.context.getString(R.string.ASK_SCREEN_INTERPRETATION_SECTION_ANSWER_BASED_ON_PERMISSION_MESSAGE)
            } else if (question.error?.code.equals("403", ignoreCase = true)) {
                thisRef.view.showPlaceholder()
                thisRef.view.clearSearch()
            } else if (thisRef.interpretation?.ignoredPeriods?.isNotEmpty() == true) {
                thisRef.view.showMessage(
                    thisRef.context.getString(
                        R.string.ASK_SCREEN_INTERPRETATION_SECTION_IGNORED_PERIODS_MESSAGE
                    )
                )
                thisRef.pendingInfoMessage =
                    thisRef.context.getString(R.string.ASK_SCREEN_INTERPRETATION_SECTION_IGNORED_PERIODS_MESSAGE)
            } else if (question.error?.code.equals("400", ignoreCase = true)) {
                thisRef.view.showToast(question.error?.displayMessage ?: "")
                thisRef.view.clearSearch()
            } else if (thisRef.interpretation?.unresolvedTokens?.isNotEmpty() == true) {
                thisRef.view.buildQueryString(
                    thisRef.answerBasedOnPermission,
                    thisRef.interpretation?.unresolvedTokens!!
                )
            } else {
                thisRef.view.showQuery(question.error?.displayMessage)
                thisRef.view.clearSearch()
            }
            // Every reported case ends with a view refresh.
            thisRef.view.refresh()
        }
        // The notice starts with any pending info message plus a blank line; clearing it right
        // after means it is used once only.
        val buffer = StringBuffer("")
        if (thisRef.pendingInfoMessage.isNotEmpty()) {
            buffer.append(
                """${thisRef.pendingInfoMessage}

"""
            )
        }
        thisRef.pendingInfoMessage = ""
        val ignoredEntities = question.interpretation?.ignoredEntities
        val ignoredEntitiesBuffer = StringBuffer("")
        val errorTokensBuffer = StringBuffer("")
        // Each distinct type label is added once with a trailing space, but tokens are appended
        // for every entity, even of a repeated type. Each ignored entity must carry an error type,
        // since its label is asserted non-null.
        if (ignoredEntities != null && ignoredEntities.isNotEmpty()) {
            for (ignoredEntity in ignoredEntities) {
                val errmsg = ignoredEntity.error?.type?.let { thisRef.ignoredEntityTypeLabel(it) }
                if (!ignoredEntitiesBuffer.contains(errmsg!!)) {
                    ignoredEntitiesBuffer.append(errmsg)
                    ignoredEntitiesBuffer.append(" ")
                }
                thisRef.appendIgnoredTokens(ignoredEntity, errorTokensBuffer)
            }
        }
        val entities = question.interpretation?.curatedAnalysis?.firstOrNull()?.ignoredEntities
        if (entities != null && entities.isNotEmpty()) {
            for (ignoredEntity in entities) {
                // Curated-analysis labels are joined with "and "; the separator is added before
                // the duplicate check, so labels A then B give "A and B", while a repeated label
                // still adds "and ".
                if (ignoredEntitiesBuffer.isNotEmpty()) {
                    ignoredEntitiesBuffer.append("and ")
                }
                val errmsg = ignoredEntity.error?.type?.let { thisRef.ignoredEntityTypeLabel(it) }
                if (!ignoredEntitiesBuffer.contains(errmsg!!)) {
                    ignoredEntitiesBuffer.append(errmsg)
                }
                thisRef.appendIgnoredTokens(ignoredEntity, errorTokensBuffer)
            }
        }
        // The message only appears when at least one label was collected; pending text alone is
        // not shown here.
        if (ignoredEntitiesBuffer.isNotEmpty()) {
            buffer.append(ignoredEntitiesBuffer)
                .append(" is currently not supported for this answer thus ")
                .append(errorTokensBuffer).append("has been ignored")
            thisRef.view.showMessage(buffer.toString())
        }
        // Domains are rebuilt from queries that have an insightID, each indexed by the list size
        // at insertion, so three valid queries get 0, 1 and 2; null entries and missing ids are
        // skipped without using an index. With no query list, the search is cleared only when
        // there are no groups and the curated list is present but empty.
        if (question.query != null) {
            thisRef.view.getAnswerDomains().clear()
            for (query in question.query!!) {
                if (query?.insightID != null) {
                    val domain = AnswerDomain(
                        query.insightID,
                        thisRef.couchId,
                        thisRef.view.getAnswerDomains().size
                    )
                    thisRef.view.getAnswerDomains().add(domain)
                }
            }
            thisRef.view.showSuggestions()
            thisRef.view.hideProgress()
        } else if (question.questiongroups == null
            && question.curatedAnalysis?.isEmpty() == true
        ) {
            thisRef.view.clearSearch()
        }
        // This runs even after answer domains were just rebuilt from queries, clearing them again.
        if (question.questiongroups != null) {
            thisRef.view.getAnswerDomains().clear()
            thisRef.view.hideResults()
            thisRef.view.setRefreshing(true)
        }
        // Queries take priority: a non-null query list skips the curated analysis and question
        // group branch entirely.
        if (question.query != null) {
            val requests = ArrayList<Any>()
            if (question.query != null) {
                val queries = question.query
                if (queries != null) {
                    for (query in queries) {
                        // Each postAnswer result is later cast to an Observable, so every one must
                        // be an Observable.
                        requests.add(backendApiForAnswer.postAnswer(AnswerRequest(query), true, null))
                    }
                }
                // An empty query list makes no request and subscribes nothing.
                if (requests.size >= 1) {
                    // All answer requests are chained into a single stream
                    @Suppress("UNCHECKED_CAST")
                    var observable = requests[0] as Observable<Any>
                    // concatWith subscribes each request after the previous one completes, so
                    // answers arrive in query order.
                    for (index in 1 until requests.size) {
                        @Suppress("UNCHECKED_CAST")
                        observable = observable.concatWith(requests[index] as ObservableSource<Any>)
                    }
                    // Each item passes through FunctionalCallbacks.JUST_OBSERVABLE, and retry(3)
                    // resubscribes the whole chain up to three times on error. Work runs on the io
                    // scheduler and results reach AskResultConsumer on the main thread. Errors go
                    // to AskErrorHandler in mode 1, the answer-error branch.
                    @Suppress("UNCHECKED_CAST")
                    observable.concatMap(FunctionalCallbacks.JUST_OBSERVABLE as io.reactivex.functions.Function<Any, ObservableSource<Any>>).retry(3L).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            AskResultConsumer(thisRef, requests),
                            AskErrorHandler(thisRef, startTime),
                            AnswersCompletedAction(startTime, thisRef),
                            Functions.emptyConsumer()
                        )
                }
            }
        } else if (question.questiongroups != null || question.curatedAnalysis != null) {
            // Records whether curated analysis was shown, which decides how question groups are
            // displayed below.
            var curatedAnalysisShown = false
            if (question.curatedAnalysis?.isNotEmpty() == true) {
                thisRef.curatedAnalysisList = question.curatedAnalysis
                // Tracks a "Curated Analysis" event with the first item's type and the source. The
                // source is "Ask with topic" when any auto-suggest token has category
                // CURATED_ANALYSIS, else "Ask".
                run {
                    val pairs: ArrayList<Pair<String, String>> =
                        ArrayList()
                    val curatedAnalysisType: String =
                        thisRef.curatedAnalysisList?.get(0)?.type.toString()
                    pairs.add(Pair<String, String>("Type", curatedAnalysisType))
                    val fetchedList = questionEvent.autoSuggestToken
                    if (fetchedList != null && fetchedList.isNotEmpty()) {
                        if (fetchedList.indexOfFirst { it.category == "CURATED_ANALYSIS" } != -1) {
                            PairListAdder.addPair("From", "Ask with topic", pairs)
                        } else {
                            PairListAdder.addPair("From", "Ask", pairs)
                        }
                    } else {
                        PairListAdder.addPair("From", "Ask", pairs)
                    }
                    val displayTitle = question.curatedAnalysis?.get(0)?.displayTitle
                    if (displayTitle?.period != null) {
                        // A period counts as specified only when one is present and
                        // isIntendedPeriod is false; a null title, a null period or an intended
                        // period all report FALSE.
                        if (!displayTitle.isIntendedPeriod) {
                            PairListAdder.addPair(
                                "Time Period Specified",
                                "TRUE",
                                pairs
                            )
                        } else {
                            PairListAdder.addPair(
                                "Time Period Specified",
                                "FALSE",
                                pairs
                            )
                        }
                    } else {
                        PairListAdder.addPair(
                            "Time Period Specified",
                            "FALSE",
                            pairs
                        )
                    }
                    val curatedAnalysisArray = pairs.toTypedArray()
                    AnalyticsHelper.trackMixpanelEvent(
                        "Curated Analysis",
                        AnalyticsHelper.pairsToJson(*curatedAnalysisArray)
                    )
                }
                thisRef.view.hideResults()
                thisRef.view.refresh()
                // Only the first curated analysis is shown and previewed; the list was checked
                // non-empty above.
                thisRef.view.showCuratedAnalysis(thisRef.curatedAnalysisList?.get(0)!!, false)
                thisRef.view.showCuratedPreview(thisRef.curatedAnalysisList?.get(0)!!)
                curatedAnalysisShown = true
            }
            if (question.questiongroups != null) {
                thisRef.questionGroups = question.questiongroups
                if (curatedAnalysisShown) {
                    // With curated analysis already shown, groups are shown from a coroutine
                    // launched on the presenter's scope rather than directly.
                    thisRef.scope.launch {
                        thisRef.view.showGroup(question.questiongroups!!)
                    }
                } else {
                    thisRef.view.showGroup(question.questiongroups!!)
                }
            }
        }
    }

    override fun handle(provider: Provider<Any?>) {
        // Needs an instance from the session constructor; the provider's value must be a
        // CrashlyticsNativeComponent.
        val component = provider.get() as CrashlyticsNativeComponent
        component.prepareNativeSession(
            target as String,
            service as String,
            startTime,
            payload as StaticSessionData
        )
    }

    override fun execute(): Any? {
        val uploader = target as Uploader
        @Suppress("UNCHECKED_CAST")
        // The uploader keeps its event store and clock private: reached by their field names.
        val eventStore = Uploader::class.java.getDeclaredField("eventStore").also { it.isAccessible = true }.get(uploader) as EventStore
        val clock = Uploader::class.java.getDeclaredField("clock").also { it.isAccessible = true }.get(uploader) as Clock
        // The batch is marked failed before the next call time is set to the clock time plus the
        // stored value; for example, clock 10000 and value 30000 give 40000.
        eventStore.recordFailure(service as Iterable<PersistedEvent>)
        eventStore.recordNextCallTime(payload as TransportContext, clock.time + startTime)
        return null
    }
}
