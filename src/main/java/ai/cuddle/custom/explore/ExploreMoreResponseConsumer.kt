/*
 * Receives the GroupResponseVO from an explore-more request and updates the list that sent it.
 * Kind 0 targets an ExploreRichList and kind 1 an ExploreSimpleList; both branches hide the
 * progress bar, show the button again, post an ExploreShowMoreResponseEvent with the response and
 * source, then bind the first returned group into the list. Position, parent view, flags and group
 * response pass to bindGroup unchanged.
 */
package ai.cuddle.custom.explore

import ai.cuddle.event.wrapper.ExploreShowMoreResponseEvent
import ai.cuddle.models.answer.explore.GroupResponseVO
import android.view.View
import android.view.ViewGroup
import com.transitionseverywhere.TransitionManager
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

class ExploreMoreResponseConsumer : Consumer<Any> {

    private val target: Any
    private val source: String
    private val position: Int
    private val parentView: ViewGroup
    private val flag: Boolean
    private val groupResponse: GroupResponseVO?
    private val kind: Int
    /**
     * Passed as bindGroup's last argument; ExploreMoreClickListener fills it from its own
     * expandedFlag.
     */
    private val collapsedFlag: Boolean

    constructor(target: ExploreRichList, source: String, position: Int, parentView: ViewGroup, flag: Boolean, groupResponse: GroupResponseVO?, collapsedFlag: Boolean) {
        kind = 0
        this.target = target
        this.source = source
        this.position = position
        this.parentView = parentView
        this.flag = flag
        this.groupResponse = groupResponse
        this.collapsedFlag = collapsedFlag
    }

    constructor(target: ExploreSimpleList, source: String, position: Int, parentView: ViewGroup, flag: Boolean, groupResponse: GroupResponseVO?, collapsedFlag: Boolean) {
        kind = 1
        this.target = target
        this.source = source
        this.position = position
        this.parentView = parentView
        this.flag = flag
        this.groupResponse = groupResponse
        this.collapsedFlag = collapsedFlag
    }

    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val target = target as ExploreRichList
                // The cast throws ClassCastException if the stream emits anything other than a
                // GroupResponseVO.
                val response = value as GroupResponseVO
                TransitionManager.beginDelayedTransition(target.showMorePanel, null)
                target.progressBar.setVisibility(View.GONE)
                target.showMoreButton.setVisibility(View.VISIBLE)
                // The event is posted before the bind check, so it goes out even when the response
                // holds no groups.
                EventBus.getDefault().post(ExploreShowMoreResponseEvent(response, source))
                // Binding needs a non-null explorable and at least one group; with three groups
                // only index 0 is bound, and a null first entry binds nothing.
                if (response.explorable != null && !response.groups.isNullOrEmpty()) {
                    val group = response.groups!![0]
                    if (group != null)
                        // lastBindFlag falls back to false when the list has none recorded.
                        target.bindGroup(group, position, parentView,
                                source, flag, response.explorable!!,
                                groupResponse, target.lastBindFlag ?: false, collapsedFlag)
                }
            }
            else -> {
                // Mirrors the rich-list branch for an ExploreSimpleList.
                val target = target as ExploreSimpleList
                val response = value as GroupResponseVO
                TransitionManager.beginDelayedTransition(target.showMorePanel, null)
                target.progressBar.setVisibility(View.GONE)
                target.showMoreButton.setVisibility(View.VISIBLE)
                EventBus.getDefault().post(ExploreShowMoreResponseEvent(response, source))
                if (response.explorable != null && !response.groups.isNullOrEmpty()) {
                    val group = response.groups!![0]
                    if (group != null)
                        target.bindGroup(group, position, parentView,
                                source, flag, response.explorable!!,
                                groupResponse, target.lastBindFlag ?: false, collapsedFlag)
                }
            }
        }
    }

}
