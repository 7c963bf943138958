/*
 * Displays one explore group as a horizontal list of query cards with a title, a subtitle and a
 * show-more panel, and fetches more cards for that group on demand. bindGroup caches its
 * arguments, merges new queries into groupVOForRequest and appends cards to carouselItems. A tap
 * on the panel goes through ExploreClickListener to requestMore, which sends groupVOForRequest to
 * exploreMore and hands the response to ExploreShowMoreConsumer, which calls bindGroup again.
 * showMorePanel.tag switches between loadingTag and idealTag to block overlapping requests.
 */
package ai.cuddle.custom.explore

import ai.cuddle.ActionDispatcher
import ai.cuddle.MultiCallbackHandler
import ai.cuddle.adapters.NudgesCarouselAdapter
import ai.cuddle.models.ExploreMoreRequest
import ai.cuddle.models.answer.explore.GroupResponseVO
import ai.cuddle.models.answer.explore.GroupVO
import ai.cuddle.models.answer.explore.QueryVO
import ai.cuddle.models.answer.explore.QueryVOWrapperForNudgesCarousel
import ai.cuddle.service.IAskService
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
import com.transitionseverywhere.TransitionManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class NudgesCarouselView @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    LinearLayout(context, null), IExploreCustomView {

    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var showMorePanel: LinearLayout
    lateinit var showMoreText: TextView
    lateinit var progressBar: LottieAnimationView
    /**
     * groupVO is the group from the most recent bindGroup call, while groupVOForRequest collects
     * the queries of every bound group and is sent with each show-more request.
     */
    var groupVO: GroupVO? = null
    var groupVOForRequest: GroupVO? = null
    var adapter: NudgesCarouselAdapter? = null
    /**
     * These cache the latest bindGroup arguments so that ExploreShowMoreConsumer can pass them
     * back when it rebinds.
     */
    var groupResponse: GroupResponseVO? = null
    var canLoadMore: Boolean? = null
    var isPrefetch: Boolean? = null
    var explorable: Any? = null
    var parentView: ViewGroup? = null

    val idealTag = "IDEAL"
    val loadingTag = "LOADING"

    /**
     * Cards are only appended here and never cleared, so each bindGroup call adds to the cards
     * already shown.
     */
    var carouselItems: ArrayList<QueryVOWrapperForNudgesCarousel> = arrayListOf()
    /**
     * This list is filled only when the group's shouldPrefetchAnswer is false.
     */
    val allQueries: ArrayList<QueryVO> = arrayListOf()

    /**
     * Every child view is looked up here, and each !! throws if the inflated layout lacks that id,
     * so bindGroup can rely on the lateinit fields.
     */
    init {
        orientation = VERTICAL
        inflate(context, R.layout.explore_nudge_carousel, this)
        titleView = findViewById(R.id.titleText)!!
        recyclerView = findViewById(R.id.exploreRecyclerView)!!
        showMorePanel = findViewById(R.id.showMorePanel)!!
        recyclerView.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        recyclerView.apply {
            // The cast requires the RecyclerView's layout params to be LinearLayout.LayoutParams;
            // the left and right margins are zeroed and the top and bottom margins are kept.
            layoutParams = (layoutParams as LinearLayout.LayoutParams)
                .apply { setMargins(Utility.dpToPx(0), topMargin, Utility.dpToPx(0), bottomMargin) }
        }

        showMoreText = findViewById(R.id.showMoreText)!!
        progressBar = findViewById(R.id.progressBar)!!
        subtitleView = findViewById(R.id.subTitleText)!!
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
        isPrefetch: Boolean,
    ) {
        groupVO = group
        this.parentView = parentView
        this.explorable = explorable
        this.groupResponse = groupResponse
        this.canLoadMore = canLoadMore
        this.isPrefetch = isPrefetch
        // Queries are compared by insightID, ignoring case. Example: the request group holds A and
        // B, and the new group holds b and C, so only C is added. Queries without a query or an
        // insightID are skipped. The cast requires the query list to be an ArrayList.
        if (groupVOForRequest != null) {
            // Merge queries whose insight is not yet part of the request group
            groupVO?.queries?.forEach {
                if (it.query == null || it.query?.insightID == null) {
                    return@forEach
                }

                val sameInsightGroups = (groupVOForRequest?.queries as ArrayList<QueryVO>).filter { gr ->
                    gr.query?.insightID?.equals(it.query?.insightID, ignoreCase = true) == true
                }

                if (sameInsightGroups.isEmpty()) {
                    (groupVOForRequest?.queries as ArrayList<QueryVO>).add(it)
                }
            }
        } else {
            // On the first bind this is the same object as group, so queries added later also
            // appear in that first group's list.
            groupVOForRequest = group
        }

        titleView.apply {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.ink
                )
            )
        }

        if (groupVO?.groupDetail?.name?.isNotEmpty() == true) {
            titleView.text = groupVO?.groupDetail?.name
            titleView.visibility = View.VISIBLE
        } else {
            titleView.visibility = View.GONE
        }
        if (!groupVO?.groupDetail?.sectionSubtitle.isNullOrEmpty()) {
            subtitleView.text =
                Utility.transformStringWithIcon(
                    groupVO?.groupDetail?.sectionSubtitle,
                    Utility.spToPx(
                        14f,
                        context
                    ), R.color.text_03
                )
            subtitleView.visibility = View.VISIBLE
        } else {
            subtitleView.visibility = View.GONE
        }
        groupVO?.queries?.forEach {
            carouselItems.add(QueryVOWrapperForNudgesCarousel(queryVO = it, isShowMore = false))
        }
        // The !! operators throw if config or either flag is null. The show-more tile is added
        // only when both flags are true.
        if (group.groupDetail?.config?.moreApplicable!! && group.groupDetail?.config?.moreAvailable!!) {
            carouselItems.add(QueryVOWrapperForNudgesCarousel(null, isShowMore = true))
        }

        if (!groupVO?.groupDetail?.config?.shouldPrefetchAnswer!!) {
            allQueries.addAll(groupVO?.queries!!)
            // The first bind creates the adapter around carouselItems; later binds pass the grown
            // list to updateAnswerList.
            if (adapter == null) {
                adapter = NudgesCarouselAdapter(
                    context,
                    carouselItems,
                    source,
                    position,
                    this,
                    group.groupDetail?.type!!
                )
                recyclerView.adapter = adapter
            } else {
                adapter?.updateAnswerList(carouselItems)
            }
            adapter?.notifyDataSetChanged()
        }
        // Resetting the tag re-enables taps, and a new listener carrying this call's arguments
        // replaces the old one.
        showMorePanel.tag = idealTag
        showMorePanel.setOnClickListener(
            ExploreClickListener(
                this,
                explorable,
                source,
                position,
                parentView,
                isForced
            )
        )
    }

    override fun setSelectionMode(selectionMode: Boolean) {
    }

    /**
     * Selection is not supported, so this always returns an empty set.
     */
    override fun getSelected(): Set<String> {
        return emptySet()
    }

    /**
     * Shows the progress animation and sends the user ID, the explorable and the given group to
     * exploreMore on the IO scheduler. A failed call is retried up to three times. The result is
     * delivered on the main thread to ExploreShowMoreConsumer, and the MultiCallbackHandler and
     * ActionDispatcher values are passed as the remaining subscribe callbacks.
     */
    fun requestMore(
        explorable: Any,
        groupVO: GroupVO,
        source: String,
        position: Int,
        parentView: ViewGroup,
        isForced: Boolean
    ) {
        TransitionManager.beginDelayedTransition(showMorePanel, null)
        progressBar.visibility = View.VISIBLE
        showMoreText.visibility = View.GONE
        val ask = Utility.getRetrofit().create(IAskService::class.java)

        ask.exploreMore(
            ExploreMoreRequest(
                Utility.getUserIDFromSharedPrefs(context),
                explorable,
                groupVO
            )
        ).subscribeOn(Schedulers.io())
            .retry(3)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ExploreShowMoreConsumer(
                    this,
                    source,
                    position,
                    parentView,
                    isForced
                ),
                MultiCallbackHandler.NUDGES_CAROUSEL_ERROR,
                ActionDispatcher.ACTION_10,
                Functions.emptyConsumer()
            )

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
