/*
 * Refetches the presenter's current answer from the repository, stores it, and pushes the outcome
 * to the presenter's view. It runs as a suspend block: it reads the presenter's answerDomain,
 * context and trackboardId, and it replaces event.tracks. The fetch and storage steps run on the
 * caller's dispatcher, while each view update switches to Dispatchers.Main. Both the failure path
 * and the success path log one analytics event with the elapsed whole seconds and the
 * caller-supplied source string.
 */
package ai.cuddle.presenter

import ai.cuddle.AskApplication
import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.data.Result
import ai.cuddle.data.entities.DownloadedAnswersData
import ai.cuddle.event.wrapper.TrackDiscoverEvent
import ai.cuddle.models.user.info.RefreshStatusOfUI
import ai.cuddle.utils.Utility
import ai.cuddle.converters.Converters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShowMoreTrackPresenterRefreshAnswerFromServerClosure(
    private val event: TrackDiscoverEvent,
    private val presenter: ShowMoreTrackPresenter,
    private val forceRefresh: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isGrid = event.isGrid
        val trafficSourceMode = forceRefresh

        // Without a query there is no insight ID to fetch, so the block returns without logging
        // anything or updating the view.
        if (presenter.answerDomain?.query == null) return
        val startRefreshTime = System.currentTimeMillis()
        val fetchResult = AskApplication.repository!!.fetchTracks(
            presenter.answerDomain?.query?.insightID!!,
            Utility.getUserIDFromSharedPrefs(presenter.context),
            null
        )
        // Integer division truncates to whole seconds, so a 1999 ms fetch reports as 0 and a 2500
        // ms fetch reports as 2.
        val refreshTime = (System.currentTimeMillis() - startRefreshTime) / 1000

        // A non-Success result and a Success with null data both fall into the failure branch.
        val fetchedQuery = (fetchResult as? Result.Success)?.data

        if (fetchedQuery == null) {
            AnalyticsHelper.trackMixpanelEvent(
                "Answer detail refresh status",
                AnalyticsHelper.pairsToJson(
                    Pair("Status", "Fail"),
                    Pair("Refresh time", refreshTime.toString()),
                    Pair("From", trafficSourceMode)
                )
            )

            withContext(Dispatchers.Main) {
                val rUi = RefreshStatusOfUI()
                rUi.refreshStatus = "FAILED"
                presenter.view.showRefreshStatus(rUi)
            }
            return
        }
        // When latestAnswer exists, only its answer's createdAt is used, so an answerless
        // latestAnswer yields 0 without consulting answer.
        val createdAt =
            if (fetchedQuery.latestAnswer != null) fetchedQuery.latestAnswer?.answer?.createdAt ?: 0L else fetchedQuery.answer?.createdAt ?: 0L
        // The download is recorded with id 0, the current time and status SUCCESS even when the
        // fetched query carries an error.
        AskApplication.repository?.updateDownloadedAnswer(
            DownloadedAnswersData(
                0, fetchedQuery.query?.insightID, presenter.trackboardId, createdAt,
                System.currentTimeMillis(), isGrid, "SUCCESS"
            )
        )
        fetchedQuery.addToCouchbase()

        // Result extraction and user-config overrides apply only to error-free queries; the
        // success event and view update below run either way.
        if (fetchedQuery.error == null) {
            if (fetchedQuery.latestAnswer != null) {
                fetchedQuery.extractResultJsons(fetchedQuery.latestAnswer?.answer!!)
            } else if (fetchedQuery.answer != null) {
                fetchedQuery.extractResultJsons(fetchedQuery.answer!!)
            }
            // Only non-null user-config values override, so otherwise the fetched query keeps its
            // own visualization and axis settings.
            if (event.tracks.userPreferredVizFromUserConfig != null)
                fetchedQuery.userPreferredViz = event.tracks.userPreferredVizFromUserConfig
            if (event.tracks.autoScaleYAxisFromUserConfig != null)
                fetchedQuery.autoScaleYAxis = event.tracks.autoScaleYAxisFromUserConfig
        }

        AnalyticsHelper.trackMixpanelEvent(
            "Answer detail refresh status",
            AnalyticsHelper.pairsToJson(
                Pair("Status", "Success"),
                Pair("Refresh time", refreshTime.toString()),
                Pair("From", trafficSourceMode)
            )
        )

        withContext(Dispatchers.Main) {
            val rUi = RefreshStatusOfUI()
            rUi.refreshStatus = "SUCCESS"
            presenter.view.showRefreshStatus(rUi)
            // Tracks are rebuilt from the fetched query before refreshEvent runs, so that call
            // sees the new data.
            event.tracks = Converters.convertTracks(fetchedQuery)
            presenter.refreshEvent(event, false)
        }
    }
}
