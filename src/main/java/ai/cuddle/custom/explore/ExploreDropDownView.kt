/*
 * Shows one question of an explore group at a time: a title, the selected question's label, and an
 * ExploreView with its answer below. bindGroup stores the group and resets to the first question.
 * onOptionSelected, called with the chosen index, rebuilds the answer for that question. Clicks on
 * the label go through DispatchingClickListener. Long clicks on the answer post feedback when the
 * answer has a relation.
 */
package ai.cuddle.custom.explore

import ai.cuddle.adapters.DispatchingClickListener
import ai.cuddle.models.answer.explore.GroupResponseVO
import ai.cuddle.models.answer.explore.GroupVO
import ai.cuddle.models.answer.explore.UserContextRelationVO
import ai.cuddle.sift.R

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * An explore group shown as a drop-down of its questions with the chosen question's answer below.
 * A click on the drop-down asks the host screen to list the questions; the host calls
 * [onOptionSelected] with the one picked.
 */
class ExploreDropDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IExploreCustomView, ExploreView.Callback {

    /** The screen told of drop-down clicks: an OnShowMoreFragmentInteractionListener or an AskFragment listener. */
    var interactionListener: Any? = context
    /**
     * group and groupVO are set to the same object on every bind.
     */
    var group: GroupVO? = null
    var groupVO: GroupVO? = null
    /**
     * Index into group.queries of the question shown; an index out of range hides the whole view.
     */
    var selectedPosition: Int = 0
    private var source: String = ""

    val titleView: TextView
    val selectedText: TextView
    val answerContainer: FrameLayout

    init {
        orientation = VERTICAL
        inflate(context, R.layout.explore_drop_down_view, this)
        titleView = findViewById(R.id.titleText)
        selectedText = findViewById(R.id.selectedText)
        answerContainer = findViewById(R.id.answerContainer)
        selectedText.setOnClickListener(DispatchingClickListener(this))
    }

    override fun bindGroup(
        group: GroupVO,
        position: Int,
        parentView: ViewGroup,
        source: String,
        isForced: Boolean,
        explorable: Any,
        groupResponse: GroupResponseVO?,
        canLoadMore: Boolean,
        isPrefetch: Boolean
    ) {
        this.group = group
        this.groupVO = group
        this.source = source
        val name = group.groupDetail?.name
        titleView.text = name
        titleView.visibility = if (name.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Each bind starts again from the first question.
        selectedPosition = 0
        showSelected()
    }

    fun onOptionSelected(position: Int) {
        selectedPosition = position
        showSelected()
    }

    private fun showSelected() {
        val queries = group?.queries
        // A missing or empty query list, or an index outside it, hides the view; e.g.
        // onOptionSelected(3) on a group of three queries hides it.
        if (queries.isNullOrEmpty() || selectedPosition !in queries.indices) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        val queryVO = queries[selectedPosition]
        selectedText.text = queryVO.query?.label
        // The previous answer is removed so the container only ever holds the current question's
        // answer.
        answerContainer.removeAllViews()
        val answerView = ExploreView(context)
        answerView.bind(queryVO, group, source, this)
        answerContainer.addView(answerView)
    }

    override fun onLongClicked(location: IntArray, rect: Rect, view: ExploreView, relationVO: UserContextRelationVO?) {
        // Without a relation there is no feedback; posting runs it after the current touch
        // handling.
        if (relationVO != null) {
            view.post(ExploreFeedbackRunnable(view, this, rect, relationVO))
        }
    }

    override fun getSelected(): Set<String> {
        return emptySet()
    }

    override fun setSelectionMode(selectionMode: Boolean) {
        // Not in use
    }
}
