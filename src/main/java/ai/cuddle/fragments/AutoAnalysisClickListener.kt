/*
 * Handles a click that starts auto-analysis of a query from one of two fragment types. Each public
 * constructor fixes a kind tag (0 for ShowMoreAskFragment, 1 for ShowMoreFragment), and onClick
 * casts the stored fragment back by that tag. Unless the fragment's loading view is showing, it
 * launches the matching closure on a main-thread coroutine, passing the query and the
 * possibly-null response.
 */
package ai.cuddle.fragments

import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.Response
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Private so that kind always matches the runtime type of fragment, which the casts in onClick
 * rely on.
 */
public class AutoAnalysisClickListener private constructor(
    private val kind: Int,
    private val fragment: Any,
    private val query: Query,
    private val response: Response?,
) : View.OnClickListener {
    constructor(fragment: ShowMoreAskFragment, query: Query, response: Response?) : this(
        0, fragment,
        query, response
    )

    constructor(fragment: ShowMoreFragment, query: Query, response: Response?) : this(
        1, fragment,
        query, response
    )

    public override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = fragment as ShowMoreAskFragment
                // A visible loading view drops the click, so taps during a load start nothing;
                // Dispatchers.Main runs the closure on the UI thread, where it can touch the
                // fragment's views.
                if (fragment.binding.loadingContainer.loadingView.visibility != View.VISIBLE) CoroutineScope(Dispatchers.Main).launch(
                    block = ShowMoreAskFragmentIsQueryEligibleForAutoAnalysisClosure1x1x1(
                        fragment,
                        query,
                        response
                    )
                )
            }
            else -> {
                // Any kind other than 0 is cast to ShowMoreFragment; only the second constructor
                // sets such a value (1).
                val fragment = fragment as ShowMoreFragment
                if (fragment.binding.loadingContainer.loadingView.visibility != View.VISIBLE) CoroutineScope(Dispatchers.Main).launch(
                    block = ShowMoreFragmentIsQueryApplicableForAutoAnalysisClosure1x1x1(
                        fragment,
                        query,
                        response
                    )
                )
            }
        }
    }
}
