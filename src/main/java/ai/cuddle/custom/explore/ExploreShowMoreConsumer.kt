/*
 * Receives the result of a show-more request on the main thread and feeds it back into the view
 * that issued it. Like ExploreClickListener, it stores the request context at construction and
 * dispatches on the owner's type. The result must be a GroupResponseVO, or the cast throws. In
 * both branches an ExploreShowMoreResponseEvent is posted on the default EventBus. When the
 * response carries an explorable, its first group is passed to the owner's bindGroup, together
 * with the owner's cached groupResponse, canLoadMore and isPrefetch.
 */
package ai.cuddle.custom.explore

import ai.cuddle.event.wrapper.ExploreCheckForLatestPeriodEvent
import ai.cuddle.event.wrapper.ExploreShowMoreResponseEvent
import ai.cuddle.models.answer.explore.GroupResponseVO

import android.view.View
import android.view.ViewGroup

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus

class ExploreShowMoreConsumer(
    private val source: String,
    private val position: Int,
    private val parentView: ViewGroup,
    private val isForced: Boolean
) :
    Consumer<Any> {

    constructor(
        gridView: ExploreCardGridView,
        source: String,
        position: Int,
        parentView: ViewGroup,
        isForced: Boolean
    ) : this(
        source,
        position,
        parentView,
        isForced
    ) {
        owner = gridView
    }

    constructor(
        carouselView: NudgesCarouselView,
        source: String,
        position: Int,
        parentView: ViewGroup,
        isForced: Boolean
    ) : this(
        source,
        position,
        parentView,
        isForced
    ) {
        owner = carouselView
    }

    private lateinit var owner: Any

    override fun accept(result: Any?) {
        when (owner) {
            is ExploreCardGridView -> {
                val gridView = owner as ExploreCardGridView
                val response = result as GroupResponseVO
                // Undo the loading state shown by the request and mark the panel idle, so the next
                // tap can start another request.
                gridView.binding.progressBar.run { visibility = View.GONE }
                gridView.binding.showMoreText.run {
                    visibility = View.VISIBLE
                }

                gridView.showMorePanel.tag = gridView.idealTag
                // A result counts as empty when there are no groups or the first group's query
                // list is empty; a null query list is not caught here and goes on to binding.
                if (response.groups.isNullOrEmpty() ||
                    response.groups?.get(0)?.queries?.isEmpty() == true
                ) {
                    // If no more nudges
                    val childCount = gridView.binding.cardContainer?.childCount ?: 0
                    // A check for a newer period is posted only when the container shows no cards
                    // at all; otherwise the existing cards stay and nothing is posted.
                    if (childCount == 0) {
                        EventBus.getDefault()
                            .post(ExploreCheckForLatestPeriodEvent(source, gridView.groupResponse))
                    }
                    return
                }
                EventBus.getDefault().post(ExploreShowMoreResponseEvent(response, source))
                response.explorable?.let {
                    val resGroup = response.groups?.get(0)
                    // isPrefetch!! throws if it was never set, but bindGroup sets it on every
                    // call.
                    resGroup?.let { it1 ->
                        gridView.bindGroup(
                            it1,
                            position,
                            parentView,
                            source,
                            isForced,
                            it,
                            gridView.groupResponse,
                            gridView.canLoadMore ?: false,
                            gridView.isPrefetch!!
                        )
                    }
                }
            }

            is NudgesCarouselView -> {
                // This branch leaves the progress bar and tag alone; the bindGroup call below
                // resets the tag to idealTag.
                val carouselView = owner as NudgesCarouselView
                val response = result as GroupResponseVO
                // Drop the trailing "show more" item before new results are appended
                carouselView.adapter?.let {
                    // bindGroup then appends the new cards and, if more remain, a fresh show-more
                    // tile at the end.
                    if (it.items[it.items.size - 1].isShowMore) {
                        it.items.removeAt(it.items.size - 1)
                    }
                }
                EventBus.getDefault().post(ExploreShowMoreResponseEvent(response, source))
                response.explorable?.let {
                    val resGroup = response.groups?.get(0)
                    resGroup?.let { it1 ->
                        carouselView.bindGroup(
                            it1,
                            position,
                            parentView,
                            source,
                            isForced,
                            it,
                            carouselView.groupResponse,
                            carouselView.canLoadMore ?: false,
                            carouselView.isPrefetch!!
                        )
                    }
                }
            }
        }
    }
}
