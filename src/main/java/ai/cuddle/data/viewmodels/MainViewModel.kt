package ai.cuddle.data.viewmodels

import ai.cuddle.AskApplication
import ai.cuddle.data.Result
import ai.cuddle.data.source.CuddleRepository
import ai.cuddle.models.onboarding.OnboardingHelper
import ai.cuddle.models.tracks.TrackedInsightMetadata
import ai.cuddle.models.user.info.Insights
import ai.cuddle.models.user.info.RefreshStatusOfUI
import ai.cuddle.models.user.info.UserConfig
import ai.cuddle.utils.EnvironmentPropertyUtil
import ai.cuddle.utils.Utility
import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.couchbase.lite.LiveQuery
import io.reactivex.subjects.Subject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The main screen's data: the signed-in user's config (its trackboards with their grid values), projects and
 * the tracked insights' metadata, each followed through a Couchbase live query; the home screen's refresh
 * status; the ask box's query and question state; the transaction detail's filters.
 */
class MainViewModel : ViewModel() {
    val tag = "MainViewModel"
    val repository: CuddleRepository = AskApplication.repository

    /** The app-wide user config, which every screen follows. */
    val userConfigSubject: Subject<UserConfig>
        get() = AskApplication.userConfigSubject

    val refreshTimeStatus: MutableLiveData<RefreshStatusOfUI> = MutableLiveData()
    val suggestionQuery = SuggestionQuery()
    val questionState = QuestionState()
    val transactionFilters: MutableLiveData<Map<String, Any>> = MutableLiveData()

    var userConfig: UserConfig? = null
    var trackedInsights: Set<TrackedInsightMetadata> = emptySet()

    private var userConfigQuery: LiveQuery? = null
    private var couchbaseStarted = false
    private var userProjectsQuery: LiveQuery? = null
    private var trackedInsightsQuery: LiveQuery? = null

    /** Starts following the user's config and projects in the local database. */
    fun observeUserData() {
        if (userConfigQuery != null) return
        val syncGateway = EnvironmentPropertyUtil.getInstance(AskApplication.context).getSelectedSyncGateway()
        if (!couchbaseStarted && syncGateway != null && repository.getProjectsLiveQuery() == null) {
            // Signed in just now: the user's databases open and sync first, as the splash does for a saved session
            couchbaseStarted = true
            viewModelScope.launch {
                repository.initCouchbase(syncGateway)
                observeUserData()
            }
            return
        }
        userConfigQuery = repository.allQueuedAnswers()?.also {
            it.addChangeListener(MainViewModelChangeListener(this, 2))
            it.start()
        }
        userProjectsQuery = repository.getProjectsLiveQuery()?.also {
            it.addChangeListener(MainViewModelChangeListener(this, 1))
            it.start()
        }
        // The Ask tab's onboarding questions and guides, published to the screens that follow them
        viewModelScope.launch {
            val questions = repository.onboardStatus(Utility.getUserId(AskApplication.context))
            if (questions is Result.Success) AskApplication.setOnboardingQuestions(questions.data)
            val guides = repository.fetchGuides()
            if (guides is Result.Success) {
                AskApplication.guides = guides.data
                AskApplication.guidesSubject.onNext(guides.data)
            }
        }
    }

    /** Follows the metadata documents of the trackboards' insights. */
    fun observeTrackedInsights(insights: List<Insights>) {
        trackedInsightsQuery?.stop()
        trackedInsightsQuery = repository.queryInsights(insights)?.also {
            it.addChangeListener(MainViewModelChangeListener(this, 0))
            it.start()
        }
    }

    /** Orders the config's trackboards and gives them their grid values, then publishes the config. */
    fun computeGridDisplayValues(userConfig: UserConfig) {
        this.userConfig = userConfig
        OnboardingHelper.setOnboardingFlagsFromUserConfig(userConfig)
        viewModelScope.launch(
            Dispatchers.Default,
            block = MainViewModelComputeGridDisplayValuesClosure2(userConfig, this, trackedInsights)
        )
    }

    /** An onboarding was gone through: the server keeps its flag in the user's config, unless the config had it already. */
    fun setOnboardingFlags(key: String) {
        viewModelScope.launch(block = MainViewModelSetOnboardingFlagsClosure(OnboardingHelper.createMobileOnlyOnboardingRequest(key), this))
    }

    /** "Updated ... ago" of the home screen, from the time of the last refresh. */
    fun updateRefreshTimeStatus(refreshTime: Long, refreshed: Boolean) {
        val status = RefreshStatusOfUI()
        status.refreshText = DateUtils.getRelativeTimeSpanString(refreshTime).toString()
        status.refreshStatus = if (refreshed) "SUCCESS" else "PENDING"
        refreshTimeStatus.postValue(status)
    }

    override fun onCleared() {
        userConfigQuery?.stop()
        userProjectsQuery?.stop()
        trackedInsightsQuery?.stop()
        super.onCleared()
    }

    /** The text the ask box's suggestions are for. */
    class SuggestionQuery {
        val query: MutableLiveData<String> = MutableLiveData("")

        fun update(text: String) {
            query.value = text
        }
    }

    /** Counts the questions asked from the ask box. */
    class QuestionState {
        val questionsAsked: MutableLiveData<Int> = MutableLiveData(0)

        fun onQuestionAsked() {
            questionsAsked.value = (questionsAsked.value ?: 0) + 1
        }
    }

    /** Searches the available data for the text; the matching terms become the transaction detail's filters. */
    fun searchAvailableData(text: String) {
        viewModelScope.launch {
            val result = repository.findTerms(text)
            if (result is Result.Success) transactionFilters.value = result.data
        }
    }
}
