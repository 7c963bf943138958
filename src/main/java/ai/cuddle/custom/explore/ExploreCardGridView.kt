/*
 * Shows an explore group as two-column rows of ExploreView cards, with a title, an optional
 * subtitle and a show-more panel. Each bindGroup call sets the header and appends one card per
 * query. It also merges the group's queries into groupVOForRequest, which requestMore sends to the
 * exploreMore service, with ExploreShowMoreConsumer receiving each reply on the main thread. The
 * panel's tag moves from idealTag to loadingTag while a request is made. The view is its cards'
 * long-click callback and posts feedback for answers that carry a relation.
 */
package ai.cuddle.custom.explore

import ai.cuddle.ActionDispatcher
import ai.cuddle.MultiCallbackHandler
import ai.cuddle.databinding.ExploreCardGridViewBinding
import ai.cuddle.models.ExploreMoreRequest
import ai.cuddle.models.answer.explore.GroupResponseVO
import ai.cuddle.models.answer.explore.GroupVO
import ai.cuddle.models.answer.explore.QueryVO
import ai.cuddle.models.answer.explore.UserContextRelationVO
import ai.cuddle.service.IAskService
import ai.cuddle.utils.Utility

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.transitionseverywhere.TransitionManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

/**
 * An explore group shown as a grid of answer cards, two to a row, with a "show more" panel that
 * asks the next answers of the group.
 */
class ExploreCardGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IExploreCustomView, ExploreView.Callback {

    val binding: ExploreCardGridViewBinding =
        ExploreCardGridViewBinding.inflate(LayoutInflater.from(context), this, true)
    val showMorePanel: LinearLayout = binding.showMorePanel

    /**
     * Tag values for the show-more panel: bindGroup resets it to idealTag, and requestMore sets
     * loadingTag when a request starts.
     */
    val idealTag = "IDEAL"
    val loadingTag = "LOADING"

    var groupVO: GroupVO? = null
    /**
     * Holds every query seen across bindGroup calls and is the group requestMore sends; it stays
     * null until the first bind, so requestMore does nothing before then.
     */
    var groupVOForRequest: GroupVO? = null
    var groupResponse: GroupResponseVO? = null
    var canLoadMore: Boolean? = null
    var isPrefetch: Boolean? = null
    var source: String = ""
    private var selectionMode = false
    /**
     * Cards in the order added; its size decides whether the next card opens a new row.
     */
    private val cards = mutableListOf<ExploreView>()

    init {
        orientation = VERTICAL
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
        groupVO = group
        this.source = source
        this.groupResponse = groupResponse
        this.canLoadMore = canLoadMore
        this.isPrefetch = isPrefetch
        // The first bind copies the group with its own ArrayList, so later additions never change
        // the caller's query list.
        if (groupVOForRequest == null) {
            groupVOForRequest = group.copy(queries = ArrayList(group.queries ?: listOf()))
        } else {
            // Keep every query asked so far in the group the next "more" request sends
            val known = groupVOForRequest?.queries as ArrayList<QueryVO>
            for (q in group.queries ?: listOf()) {
                // Later binds add only queries whose insightID is non-null and not yet known,
                // compared ignoring case; e.g. known [a1] plus incoming [A1, b2, null] adds only
                // b2.
                if (q.query?.insightID != null && known.none { it.query?.insightID.equals(q.query?.insightID, true) }) {
                    known.add(q)
                }
            }
        }

        val name = group.groupDetail?.name
        binding.titleText.text = name
        binding.titleText.visibility = if (name.isNullOrEmpty()) View.GONE else View.VISIBLE
        val subtitle = group.groupDetail?.sectionSubtitle
        binding.subTitleText.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.subTitleText.text = subtitle

        // Cards are appended after those of earlier binds and none are removed, so each bind
        // extends the grid.
        for (queryVO in group.queries ?: listOf()) {
            addCard(queryVO, group)
        }

        val config = group.groupDetail?.config
        // Shown only when the config says more is both applicable and available; a null config
        // hides it.
        showMorePanel.visibility =
            if (config?.moreApplicable == true && config.moreAvailable == true) View.VISIBLE else View.GONE
        showMorePanel.tag = idealTag
        showMorePanel.setOnClickListener(ExploreClickListener(this, explorable, source, position, parentView, isForced))
    }

    private fun addCard(queryVO: QueryVO, group: GroupVO) {
        val card = ExploreView(context)
        card.bind(queryVO, group, source, this)
        // Width 0 with weight 1 splits a row evenly between two cards; a card alone in its row
        // takes the full width.
        card.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        val container = binding.cardContainer
        // An odd card count means the last row holds one card, so the new card joins it; e.g. with
        // 3 cards the fourth goes into row two, with 2 cards the third opens row two.
        var row = if (cards.size % 2 == 1) container.getChildAt(container.childCount - 1) as LinearLayout? else null
        if (row == null) {
            row = LinearLayout(context)
            row.orientation = HORIZONTAL
            container.addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        row.addView(card)
        cards.add(card)
    }

    fun requestMore(explorable: Any, source: String, position: Int, parentView: ViewGroup, isForced: Boolean) {
        val group = groupVOForRequest ?: return
        showMorePanel.tag = loadingTag
        // Must come before the visibility changes below so the swap from text to progress bar is
        // animated.
        TransitionManager.beginDelayedTransition(showMorePanel, null)
        binding.progressBar.visibility = View.VISIBLE
        binding.showMoreText.visibility = View.GONE
        // Sends the user ID from shared preferences, the explorable and the accumulated group; it
        // runs on the io scheduler, is resubscribed up to three times on error, and its next,
        // error, complete and subscribe handlers run on the main thread.
        Utility.getRetrofit().create(IAskService::class.java)
            .exploreMore(ExploreMoreRequest(Utility.getUserIDFromSharedPrefs(context), explorable, group))
            .subscribeOn(Schedulers.io())
            .retry(3)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ExploreShowMoreConsumer(this, source, position, parentView, isForced),
                MultiCallbackHandler.CARD_GRID_ERROR,
                ActionDispatcher.ACTION_5,
                Functions.emptyConsumer()
            )
    }

    override fun onLongClicked(location: IntArray, rect: Rect, view: ExploreView, relationVO: UserContextRelationVO?) {
        // Without a relation there is nothing to give feedback on; posting defers the feedback
        // until the current touch handling is done.
        if (relationVO != null) {
            view.post(ExploreFeedbackRunnable(view, this, rect, relationVO))
        }
    }

    override fun getSelected(): Set<String> {
        // In selection mode this is the insight IDs of all cards, with nulls dropped and
        // duplicates merged; otherwise it is empty.
        return if (selectionMode) cards.mapNotNull { it.answer.query?.insightID }.toSet() else emptySet()
    }

    override fun setSelectionMode(selectionMode: Boolean) {
        this.selectionMode = selectionMode
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
