/*
 * A suspend function object that, when invoked, sends a log-insight request for an ExploreView's
 * answer query. The request's meta is built from the view's source, the explore answer detail
 * drill and the view's group type.
 */
package ai.cuddle.custom.explore

import ai.cuddle.AskApplication
import ai.cuddle.models.Data
import ai.cuddle.models.LogInsightDataRequest
import ai.cuddle.models.meta.ExploreMeta
import ai.cuddle.models.meta.LogDrill
import ai.cuddle.utils.LogMetaHelper

import kotlinx.coroutines.CoroutineScope

/**
 * Log Insight Data API call for Answer Detail
 */
internal class ExploreViewLoadViewClosure3x1(
    val view: ExploreView
) : suspend (CoroutineScope) -> Unit {

    /**
     * The view's fields are read when this is invoked, not when the object is created.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        AskApplication.repository.logInsight(
            LogInsightDataRequest(
                Data(view.answer.query),
                LogMetaHelper.buildMeta(
                    view.source,
                    LogDrill.EXPLORE_ANSWER_DETAIL,
                    ExploreMeta(view.groupType)
                )
            )
        )
    }
}
