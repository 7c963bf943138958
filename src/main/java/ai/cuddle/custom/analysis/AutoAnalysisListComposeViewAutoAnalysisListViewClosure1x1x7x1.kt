/*
 * Extracts the analysisId of an AnalysisItem as a non-null String.
 */
package ai.cuddle.custom.analysis

import ai.cuddle.models.analysis.analysislist.AnalysisItem
import kotlin.Function1

internal object AutoAnalysisListComposeViewAutoAnalysisListViewClosure1x1x7x1: Function1<AnalysisItem, String> {

        override fun invoke(it: AnalysisItem): String {
            // Throws NullPointerException when analysisId is null, so each item passed here must
            // carry an id.
            return it.analysisId!!
        }
}
