/*
 * Resubmits the pill's query through the fragment, preferring the latest answer's query; does
 * nothing when the domain and both queries are null.
 */
package ai.cuddle.fragments

import ai.cuddle.models.PillsDomain

internal class ShowMoreFragmentOnActivityCreatedCuratedAnalysisBOSelectionDialogClosure9x1(
    private val domain: PillsDomain?,
    private val fragment: ShowMoreFragment
) : () -> Unit {
    override fun invoke() {
        val query = domain?.latestAnswer?.query ?: domain?.query
        if (query != null) {
            fragment.submitQuery(query)
        }
    }
}
