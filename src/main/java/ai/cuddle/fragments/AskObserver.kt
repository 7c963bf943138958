/*
 * Routes LiveData updates to an AskFragment, and the constructor's kind decides how each value is
 * read: 0 stores a connection model, 1 shows search suggestions from a socket result, and any
 * other kind feeds a track list into the first curated analysis.
 */
package ai.cuddle.fragments

import ai.cuddle.data.WebSocketResult
import ai.cuddle.livedata.model.ConnectionModel
import ai.cuddle.models.autosuggest.Search
import ai.cuddle.models.tracks.Tracks

import android.view.View

import androidx.lifecycle.Observer

class AskObserver(private val fragment: AskFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                fragment.connectionModel = t as ConnectionModel?
            }
            1 -> {
                // The value must be non-null here, since a null throws before the type check.
                val result = t!! as WebSocketResult<*>
                //if found any match search
                when (result) {
                    is WebSocketResult.MessageResponse<*> -> {
                        // Handle message response
                        result.data?.let {
                            fragment.binding!!.searchSuggestionContainer.visibility = View.VISIBLE
                            fragment.binding!!.searchSuggestionView.showSearch(it as Search)
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                // A null or empty curated list resets the panel instead; otherwise the list
                // becomes the first entry's answer templates before that entry is shown again.
                if (!fragment.presenter?.curatedAnalysisList.isNullOrEmpty()) {
                    fragment.presenter?.curatedAnalysisList?.get(0)?.request?.answerTemplates = t as List<Tracks>?
                    fragment.showCuratedAnalysis(fragment.presenter?.curatedAnalysisList?.get(0)!!, true)
                } else {
                    fragment.binding!!.cruxAnalysisPanel.reset()
                }
            }
        }
    }
}
