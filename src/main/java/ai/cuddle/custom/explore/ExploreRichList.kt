/*
 * Shows an explore group as a title, subtitle, a vertical RecyclerView of answers and a show-more
 * panel. Each bindGroup call appends the group's queries to answerList, which RichListAdapter
 * draws. The same call merges the queries by insightID into firstGroup. currentGroup holds the
 * latest bound group; its type and the group itself go into the ExploreAnswerClickEvent posted
 * when a row is tapped. The panel's click goes to ExploreMoreClickListener with the bind
 * arguments, and its tag is reset to idealTag on each bind.
 */
package ai.cuddle.custom.explore

import ai.cuddle.adapters.holders.ExploreRichListViewHolder
import ai.cuddle.event.wrapper.ExploreAnswerClickEvent
import ai.cuddle.models.answer.explore.GroupResponseVO
import ai.cuddle.models.answer.explore.GroupVO
import ai.cuddle.models.answer.explore.QueryVO
import ai.cuddle.redesigncomponents.CuddleButtonLayout
import ai.cuddle.sift.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import org.greenrobot.eventbus.EventBus

/**
 * An explore group shown as a list of answers with their subtitle (date), and a "show more" panel
 * that appends the group's next answers.
 */
class ExploreRichList @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IExploreCustomView {

    /**
     * Holds every query seen across binds; from the second bind on, only queries with a new
     * insightID are added.
     */
    var firstGroup: GroupVO? = null
    var lastBindFlag: Boolean? = null
    /**
     * The group of the latest bind; rows read it at tap time, so rows added by earlier binds also
     * report the latest group.
     */
    var currentGroup: GroupVO? = null

    /**
     * Tag values for the show-more panel; bindGroup resets it to idealTag.
     */
    val idealTag = "IDEAL"
    val loadingTag = "LOADING"

    /**
     * Rows of the list in bind order; it only grows, and repeats are kept.
     */
    val answerList: MutableList<QueryVO> = mutableListOf()
    private var source: String = ""

    var titleView: TextView
    var subtitleView: TextView
    var recyclerView: RecyclerView
    var showMorePanel: LinearLayout
    var showMoreButton: CuddleButtonLayout
    var progressBar: LottieAnimationView

    init {
        orientation = VERTICAL
        inflate(context, R.layout.explore_group_view, this)
        titleView = findViewById(R.id.titleText)
        subtitleView = findViewById(R.id.subTitleText)
        recyclerView = findViewById(R.id.exploreRecyclerView)
        showMorePanel = findViewById(R.id.showMorePanel)
        showMoreButton = findViewById(R.id.showMoreText)
        progressBar = findViewById(R.id.progressBar)
        // Rows stack top to bottom in normal order.
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = RichListAdapter()
    }

    override fun bindGroup(
        group: GroupVO,
        position: Int,
        container: ViewGroup,
        source: String,
        fromClickAction: Boolean,
        explorable: Any,
        groupResponse: GroupResponseVO?,
        isLastComponent: Boolean,
        moreClicked: Boolean
    ) {
        currentGroup = group
        lastBindFlag = isLastComponent
        this.source = source
        if (firstGroup == null) {
            // The first bind copies the group with its own ArrayList, so later additions never
            // change the caller's query list.
            firstGroup = group.copy(queries = ArrayList(group.queries ?: listOf()))
        } else {
            // Keep every query asked so far in the group the next "more" request sends
            val known = firstGroup?.queries as ArrayList<QueryVO>
            for (q in group.queries ?: listOf()) {
                // Later binds add only queries with a non-null insightID not yet known, ignoring
                // case; e.g. known [a1] plus incoming [A1, b2, null] adds only b2.
                if (q.query?.insightID != null && known.none { it.query?.insightID.equals(q.query?.insightID, true) }) {
                    known.add(q)
                }
            }
        }

        val name = group.groupDetail?.name
        titleView.text = name
        titleView.visibility = if (name.isNullOrEmpty()) View.GONE else View.VISIBLE
        val subtitle = group.groupDetail?.sectionSubtitle
        subtitleView.text = subtitle
        subtitleView.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE

        // All incoming queries are appended, repeats included, and the whole list is redrawn
        // because the adapter is not told which rows are new.
        answerList.addAll(group.queries ?: listOf())
        recyclerView.adapter?.notifyDataSetChanged()

        val config = group.groupDetail?.config
        // Shown only when the config says more is both applicable and available; a null config
        // hides it.
        showMorePanel.visibility =
            if (config?.moreApplicable == true && config.moreAvailable == true) View.VISIBLE else View.GONE
        showMorePanel.tag = idealTag
        showMorePanel.setOnClickListener(
            ExploreMoreClickListener(this, explorable, source, position, container, fromClickAction, groupResponse, moreClicked)
        )
    }

    override fun getSelected(): Set<String> {
        return setOf()
    }

    override fun setSelectionMode(selectionMode: Boolean) {
        // Not in use
    }

    inner class RichListAdapter : RecyclerView.Adapter<ExploreRichListViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreRichListViewHolder {
            return ExploreRichListViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.explore_rich_list_item, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ExploreRichListViewHolder, position: Int) {
            val queryVO = answerList[position]
            holder.simpleListTextView.text = queryVO.query?.label
            // The second line shows the answer's subtitle and hides when it is null or empty.
            holder.dateTextView.text = queryVO.answerSubTitle
            holder.dateTextView.visibility = if (queryVO.answerSubTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.itemView.setOnClickListener {
                val query = queryVO.query
                // Rows whose query is null ignore taps.
                if (query != null) {
                    EventBus.getDefault().post(
                        ExploreAnswerClickEvent(query, currentGroup?.groupDetail?.type, queryVO, currentGroup)
                    )
                }
            }
        }

        override fun getItemCount(): Int = answerList.size
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
