/*
 * Shows an explore group as a title and a set of pill TextViews, one for each entry that has a
 * query. A show-more item is added when the group allows more. groupVO holds every query seen
 * across bindGroup calls and is handed to each pill's ClickDispatcher. The show-more item's
 * ShowMoreClickListener receives the item, its loader and text, and the bind arguments.
 * handleClick posts an ExploreAnswerClickEvent on the default EventBus.
 */
package ai.cuddle.custom.explore

import ai.cuddle.custom.ClickDispatcher
import ai.cuddle.event.wrapper.ExploreAnswerClickEvent
import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.explore.GroupResponseVO
import ai.cuddle.models.answer.explore.GroupVO
import ai.cuddle.models.answer.explore.QueryVO
import ai.cuddle.redesigncomponents.UIInteractiveLoader
import ai.cuddle.sift.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import org.greenrobot.eventbus.EventBus

/**
 * An explore group shown as pills, one per question; the last pill asks the group's next
 * questions ("show more").
 */
class ExplorePillView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IExploreCustomView {

    var groupVO: GroupVO? = null
    /**
     * The isLastComponent value of the latest bind.
     */
    var lastBindFlag: Boolean? = null

    val titleView: TextView
    val container: ViewGroup

    init {
        orientation = VERTICAL
        inflate(context, R.layout.explore_pill_view, this)
        titleView = findViewById(R.id.titleText)
        container = findViewById(R.id.pillContainer)
    }

    override fun bindGroup(
        group: GroupVO,
        position: Int,
        parentView: ViewGroup,
        source: String,
        expandedFlag: Boolean,
        explorable: Any,
        groupResponse: GroupResponseVO?,
        isLastComponent: Boolean,
        collapsedFlag: Boolean
    ) {
        lastBindFlag = isLastComponent
        if (groupVO == null) {
            // The first bind copies the group with its own ArrayList, so later additions never
            // change the caller's query list.
            groupVO = group.copy(queries = ArrayList(group.queries ?: listOf()))
        } else {
            // Keep every query asked so far in the group the next "more" request sends
            val known = groupVO?.queries as ArrayList<QueryVO>
            for (q in group.queries ?: listOf()) {
                // Later binds add only queries whose insightID is non-null and not yet known,
                // compared ignoring case; e.g. known [a1] plus incoming [A1, b2] adds only b2.
                if (q.query?.insightID != null && known.none { it.query?.insightID.equals(q.query?.insightID, true) }) {
                    known.add(q)
                }
            }
        }
        val name = group.groupDetail?.name
        titleView.text = name
        titleView.visibility = if (name.isNullOrEmpty()) View.GONE else View.VISIBLE

        val type = group.groupDetail?.type ?: ""
        val inflater = LayoutInflater.from(context)
        // Pills are appended to the container after whatever earlier binds added; nothing is
        // removed.
        for (queryVO in group.queries ?: listOf()) {
            // Entries without a query object get no pill.
            val query = queryVO.query ?: continue
            val pill = inflater.inflate(R.layout.explore_pill_item, container, false) as TextView
            pill.text = query.label
            // groupVO is non-null here because the block above always sets it.
            pill.setOnClickListener(ClickDispatcher(query, type, queryVO, groupVO!!))
            container.addView(pill)
        }

        val config = group.groupDetail?.config
        // Added only when the config says more is both applicable and available; a null config
        // adds nothing.
        if (config?.moreApplicable == true && config.moreAvailable == true) {
            // Inflated without attaching, so the container's layout params apply once it is added
            // below.
            val more = inflater.inflate(R.layout.explore_pill_show_more, container, false) as LinearLayout
            val loader = more.findViewById<UIInteractiveLoader>(R.id.progressBar)
            val moreText = more.findViewById<TextView>(R.id.showMoreText)
            more.setOnClickListener(
                ShowMoreClickListener(more, loader, moreText, this, explorable, source, position, parentView,
                    expandedFlag, groupResponse, collapsedFlag)
            )
            container.addView(more)
        }
    }

    override fun getSelected(): Set<String> {
        return setOf()
    }

    override fun setSelectionMode(selectionMode: Boolean) {
        // Not in use
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** Opens the answer of a clicked pill. */
        @JvmStatic
        fun handleClick(query: Query, type: String, queryVO: QueryVO, groupVO: GroupVO, view: View) {
            // The event carries the query, the group type, the clicked entry and the group handed
            // in.
            EventBus.getDefault().post(ExploreAnswerClickEvent(query, type, queryVO, groupVO))
        }
    }
}
