package ai.cuddle.data.viewmodels

import ai.cuddle.AskApplication
import ai.cuddle.data.Result
import ai.cuddle.data.source.CuddleRepository
import ai.cuddle.models.analysis.analysislist.AnalysisItem
import ai.cuddle.models.analysis.Document
import ai.cuddle.models.curatedanalysis.CuratedAnalysis
import ai.cuddle.models.curatedanalysis.CuratedAnalysisSearchRequest
import ai.cuddle.utils.Utility
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

/**
 * View model of the answer detail screens: whether an answer can be analysed automatically,
 * submitting it for analysis, and the cached answers of a curated analysis.
 */
class DetailScreenViewModel : ViewModel() {

    val repository: CuddleRepository = AskApplication.repository

    private val curatedAnalysisInsightIds = MutableLiveData<List<String>>()

    /** The cached answers (Tracks) of the curated analysis whose insight ids were last asked for. */
    @Suppress("UNCHECKED_CAST")
    val curatedAnalysisCacheData: LiveData<Any?> = curatedAnalysisInsightIds
        .switchMap { ids: List<String> -> CuratedAnalysisMapper(this, 0).apply(ids) as LiveData<Any?> }
        .switchMap { list: Any? -> CuratedAnalysisMapper(this, 1).apply(list) as LiveData<Any?> }

    fun loadCuratedAnalysisCache(insightIds: List<String>) {
        curatedAnalysisInsightIds.value = insightIds
    }

    suspend fun searchCuratedAnalyses(request: CuratedAnalysisSearchRequest): List<CuratedAnalysis>? =
        (repository.searchCuratedAnalyses(request) as? Result.Success)?.data

    suspend fun isEligibleForAutoAnalysis(document: Document): Boolean {
        val result = repository.validateInterpretation(document, accountId())
        return result is Result.Success && result.data
    }

    suspend fun createAnalysis(document: Document): AnalysisItem? {
        val result = repository.userSubmitsAnalysis(document, accountId())
        return (result as? Result.Success)?.data
    }

    private fun accountId(): String = Utility.getUserIDFromSharedPrefs(AskApplication.context) ?: ""
}
