package ai.cuddle.presenter

import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.event.wrapper.ExploreAnswerClickEvent
import ai.cuddle.event.wrapper.QuestionEvent
import ai.cuddle.models.AnswerDomain
import ai.cuddle.models.SuggestedQuestions
import ai.cuddle.models.answer.explore.GroupResponseVO
import ai.cuddle.models.curatedanalysis.CuratedAnalysis
import ai.cuddle.models.query.IgnoredEntity
import ai.cuddle.models.query.Question
import ai.cuddle.models.query.Question_
import ai.cuddle.models.query.interpretation.Interpretation
import ai.cuddle.service.IAskService
import ai.cuddle.utils.Utility
import ai.cuddle.views.AskView

import android.content.Context

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Presenter of the Ask screen: sends each asked question to the question interpreter, hands the
 * interpretation to [AskResponseCapture] (which fetches the answers), and loads the explore groups
 * and the suggested questions that go with the answers.
 */
class AskPresenter(val view: AskView, val context: Context) : BasePresenter {

    val tag: String = "AskPresenter"
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val disposables = CompositeDisposable()

    var couchId: String? = null
    var interpretation: Interpretation? = null
    var answerBasedOnPermission: Boolean = false
    var pendingInfoMessage: String = ""
    var curatedAnalysisList: List<CuratedAnalysis?>? = null
    var questionGroups: GroupResponseVO? = null
    var groupResponse: GroupResponseVO? = null
    /** The answer whose explore groups were asked for last. */
    var answerDomain: AnswerDomain? = null
    var hasExploreGroup: Boolean = false
    var suggestedQuestions: SuggestedQuestions? = null
    var hasRecentQuestions: Boolean = false
    var hasOnboardingQuestions: Boolean = false

    private val service: IAskService
        get() = Utility.getApiClient().create(IAskService::class.java)

    fun start() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun stop() {
        EventBus.getDefault().unregister(this)
        disposables.clear()
    }

    /** A new question is about to be asked: what was kept of the last one is dropped. */
    fun onAskQuestion() {
        disposables.clear()
        couchId = null
        interpretation = null
        answerBasedOnPermission = false
        pendingInfoMessage = ""
        curatedAnalysisList = null
        questionGroups = null
        groupResponse = null
        hasExploreGroup = false
        suggestedQuestions = null
        view.clearResults()
        view.showLoading()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuestionEvent(event: QuestionEvent) {
        if (event.question.isBlank()) return
        val startTime = Date().time
        view.showProgress()
        val askService = service
        val question = Question(
            question = Question_(
                deviceType = "ANDROID",
                query = event.question,
                userId = Utility.getUserId(context)
            )
        )
        LoggerUtility.logInfo(tag, "Asking -> ${event.question}")
        disposables.add(
            askService.getInterpreterDetails(question)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    AskResponseCapture(startTime, this, askService, event),
                    AskErrorHandler(startTime, this),
                    AskCompletionAction(this, 0)
                )
        )
    }

    /** Suggested questions for the current interpretation. */
    fun fetchSuggestedQuestions() {
        disposables.add(
            service.getSuggestedQuestions(interpretation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExploreResponseConsumer(this, 4)) { error ->
                    LoggerUtility.logWarning(tag, "Exception in fetching suggested questions ${error.localizedMessage}")
                }
        )
    }

    /** The explore groups of an answer; first whether it can be explored at all. */
    fun fetchExploreGroup(answerDomain: AnswerDomain) {
        val query = answerDomain.query ?: return
        this.answerDomain = answerDomain
        view.setRefreshing(true)
        disposables.add(
            service.checkAnswerExplorable(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExploreGroupConsumer(this, answerDomain, 2), ExploreResponseConsumer(this, 5))
        )
        disposables.add(
            service.getAnswerGroups(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExploreGroupConsumer(this, answerDomain, 0), ExploreGroupConsumer(this, answerDomain, 1))
        )
    }

    /** The question groups of the latest period, for the question asked. */
    fun fetchLatestQuestionGroups(query: Any) {
        disposables.add(
            service.getQuestionGroupsLatest(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExploreResponseConsumer(this, 2), ExploreResponseConsumer(this, 3))
        )
    }

    /** The label for the kind of entity an ignored entity was, e.g. "PERIOD" -> "Period". */
    fun ignoredEntityTypeLabel(type: String): String =
        type.split('_').joinToString(" ") { word -> word.lowercase().replaceFirstChar { it.uppercase() } }

    /** Appends the text of the ignored entity, followed by a space. */
    fun appendIgnoredTokens(ignoredEntity: IgnoredEntity, buffer: StringBuffer) {
        val tokens = ignoredEntity.error?.displayMessage ?: return
        if (!buffer.contains(tokens)) {
            buffer.append(tokens).append(" ")
        }
    }

    /** The title of a set of explore groups: the name of its top-measure group, else of its first group. */
    fun buildGroupTitle(groupResponse: GroupResponseVO): String {
        val groups = groupResponse.groups ?: return ""
        val group = groups.find { it.groupDetail?.type == "TOP_MEASURE" } ?: groups.firstOrNull()
        return group?.groupDetail?.name ?: ""
    }

    /** An explored question was tapped: it is asked. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExploreAnswerClick(event: ExploreAnswerClickEvent) {
        val question = event.query.label ?: return
        onAskQuestion()
        EventBus.getDefault().post(QuestionEvent(question, false, null))
    }
}
