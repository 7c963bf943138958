/*
 * Click handler for one analysis row that opens only completed items with an id, by logging an
 * analytics event and passing the id to the view model as search text.
 */
package ai.cuddle.custom.analysis

import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.data.viewmodels.AutoAnalysisViewModel
import ai.cuddle.models.analysis.analysislist.AnalysisItem
import ai.cuddle.models.analysis.analysislist.Status
import java.util.Locale
import kotlin.Pair
import kotlin.Function0

internal class AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x7x2x4x1(private val item: AnalysisItem, private val viewModel: AutoAnalysisViewModel): Function0<Unit> {

    override fun invoke() {

        // Check status
        if (item.status?.uppercase(Locale.getDefault()) == Status.COMPLETED.name && item.analysisId != null) {
            // This is reached only when the upper-cased status equals COMPLETED, so "completed"
            // also counts; a null status or any other value skips both the event and the search.
            AnalyticsHelper.trackMixpanelEvent("Auto Analysis Detail",
                AnalyticsHelper.pairsToJson(Pair("From","Auto Analysis List")))
            viewModel.setSearchText(item.analysisId)
        }
    }

}
