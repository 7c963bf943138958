/*
 * Shows one explore group as a vertical card: a title, an optional subtitle, a list of queries in
 * a RecyclerView and an optional show-more panel. The init block inflates the layout and finds
 * every view, so bindGroup relies on it having run. Each bindGroup call records the group it was
 * given and merges that group's new queries into the first group ever bound. When the group does
 * not prefetch answers, its queries are also appended to answerList and pushed to a single adapter
 * that is kept across calls. The show-more panel gets a new click listener carrying the current
 * bind arguments.
 */
package ai.cuddle.custom.explore

import ai.cuddle.AskApplication
import ai.cuddle.adapters.ExploreSimpleListAdapter
import ai.cuddle.custom.CustomRecyclerViewDivider
import ai.cuddle.models.answer.explore.GroupResponseVO
import ai.cuddle.models.answer.explore.GroupVO
import ai.cuddle.models.answer.explore.QueryVO
import ai.cuddle.redesigncomponents.CuddleButtonLayout
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

class ExploreSimpleList @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, null), IExploreCustomView {

    /**
     * The first group bound to this view; later binds add their new queries to its list, which
     * must be an ArrayList or the cast below throws.
     */
    var firstGroup: GroupVO? = null
    var lastBindFlag: Boolean? = null
    var currentGroup: GroupVO? = null

    var adapter: ExploreSimpleListAdapter? = null
    val idealTag = "IDEAL"
    val loadingTag = "LOADING"

    /**
     * Grows on every bind that has prefetch turned off; from the second such bind on, the adapter
     * is handed this same list.
     */
    val answerList: MutableList<QueryVO> = mutableListOf()

    // UI Views
    var titleView: TextView
    var recyclerView: RecyclerView
    var showMorePanel: LinearLayout
    var showMoreButton: CuddleButtonLayout
    var progressBar: LottieAnimationView
    var subtitleView: TextView

    /**
     * Always an empty set, so this view reports no selection.
     */
    override fun getSelected(): Set<String> {
        return setOf()
    }

    init {
        orientation = VERTICAL
        inflate(context, R.layout.explore_group_view, this)
        titleView = findViewById(R.id.titleText)
        recyclerView = findViewById(R.id.exploreRecyclerView)
        showMorePanel = findViewById(R.id.showMorePanel)

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.background = ContextCompat.getDrawable(context, R.drawable.explore_card_background)
        // LayoutParams here means LinearLayout.LayoutParams; the cast keeps the inflated top and
        // bottom margins and sets 16dp on the left and right.
        val lp = recyclerView.layoutParams
        val lp1 = lp as LayoutParams
        lp1.setMargins(Utility.dpToPx(16), lp1.topMargin, Utility.dpToPx(16), lp1.bottomMargin)
        recyclerView.layoutParams = lp1

        // The divider drawable is loaded through the application context, and the !! throws if it
        // cannot be found.
        val dividerItemDecoration = CustomRecyclerViewDivider(
            ContextCompat.getDrawable(
                AskApplication.context, R.drawable.explore_list_divider
            )!!
        )
        recyclerView.addItemDecoration(dividerItemDecoration)

        showMoreButton = findViewById(R.id.showMoreText)
        progressBar = findViewById(R.id.progressBar)
        subtitleView = findViewById(R.id.subTitleText)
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
        // Merge queries of later groups into the first bound group, skipping known insights
        if (firstGroup != null) {
            // A query is added only when its query and insightID are present and no existing query
            // has the same insightID, compared ignoring case. For example, with first-group IDs
            // "A" and "B" and incoming IDs "b" and "C", only "C" is added.
            for (q in currentGroup?.queries ?: listOf()) {
                if (q.query != null && q.query?.insightID != null && (firstGroup?.queries as ArrayList<QueryVO>).filter {
                        it.query?.insightID?.equals(
                            q.query?.insightID, true
                        ) == true
                    }.size == 0) {
                    (firstGroup?.queries as ArrayList<QueryVO>).add(q)
                }
            }
        } else {
            // On the first bind the group itself is stored, so its queries list is the one that
            // later binds extend.
            firstGroup = group
        }


        if (fromClickAction) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.ink))
        } else {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.ink))
        }

        // The subtitle appears only when it is non-null and non-empty, rendered with icons at 14sp
        // in the text_03 colour.
        if (currentGroup?.groupDetail?.sectionSubtitle != null && currentGroup?.groupDetail?.sectionSubtitle!!.isNotEmpty()) {
            subtitleView.text = Utility.transformStringWithIcon(
                currentGroup?.groupDetail?.sectionSubtitle,
                Utility.spToPx(14f, context),
                R.color.text_03
            )
            subtitleView.visibility = VISIBLE
        } else {
            subtitleView.visibility = View.GONE
        }

        // Normal case
        if (currentGroup?.queries?.isNotEmpty() == true) {
            // The title is shown only when the current group has at least one query.
            titleView.text = currentGroup?.groupDetail?.name
            titleView.visibility = VISIBLE
        } else {
            titleView.visibility = View.GONE
        }

        // Throws if groupDetail, config or shouldPrefetchAnswer is null.
        val config = currentGroup?.groupDetail?.config?.shouldPrefetchAnswer!!
        if (!config) {
            answerList.addAll(currentGroup?.queries!!)

            // The first bind builds the adapter from this group's queries; later binds swap in the
            // accumulated answerList instead.
            if (adapter == null) {
                // Set adapter
                adapter = ExploreSimpleListAdapter(
                    context, currentGroup?.queries, source, group.groupDetail?.type!!
                )
                recyclerView.adapter = adapter
            } else {
                adapter?.apply {
                    answerList = this@ExploreSimpleList.answerList
                }
            }
            adapter?.notifyDataSetChanged()

        }

        // handle Show more
        if (group.groupDetail?.config?.moreApplicable!!) {
            if (group.groupDetail?.config?.moreAvailable!!) {
                showMorePanel.visibility = VISIBLE
            } else {
                showMorePanel.visibility = View.GONE
            }
        } else {
            showMorePanel.visibility = View.GONE
        }
        // The tag is reset to idealTag on every bind.
        showMorePanel.tag = idealTag
        // The listener is rebuilt on each bind, so it always holds the latest position, container
        // and moreClicked values.
        showMorePanel.setOnClickListener(
            ExploreMoreClickListener(
                this, explorable, source, position, container, fromClickAction, groupResponse, moreClicked
            )
        )

    }

    override fun setSelectionMode(dashboardMenuOpened: Boolean) {
        //Not in use
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
