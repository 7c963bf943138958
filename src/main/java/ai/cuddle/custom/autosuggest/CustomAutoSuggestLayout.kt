/*
 * A vertical layout built in code, with a title above a list of recent questions. setCallbacks
 * builds a new RecentQuestionAdapter for the given callbacks and carries the previous adapter's
 * questions into it, so changing callbacks keeps the list.
 */
package ai.cuddle.custom.autosuggest

import ai.cuddle.adapters.holders.RecentQuestionAdapter
import ai.cuddle.custom.VoiceDialog
import ai.cuddle.sift.R
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The Ask screen's list of the user's recent questions, under a title; tapping one asks it again
 * through the callbacks given to [setCallbacks].
 */
class CustomAutoSuggestLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val recyclerView = RecyclerView(context)
    var adapter: RecentQuestionAdapter? = null
        /**
         * Only setCallbacks replaces it.
         */
        private set

    init {
        orientation = VERTICAL
        val title = TextView(context)
        title.setText(R.string.ASK_SCREEN_RECENT_QUESTIONS_TITLE)
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Both children span the width and wrap their height.
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setCallbacks(callbacks: VoiceDialog.IVoiceDialogCallbacks?) {
        val recentQuestionAdapter = RecentQuestionAdapter(context, callbacks)
        // On the first call there is no adapter yet, so the questions start as null.
        recentQuestionAdapter.recentQuestions = adapter?.recentQuestions
        adapter = recentQuestionAdapter
        recyclerView.adapter = recentQuestionAdapter
    }
}
