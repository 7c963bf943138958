/*
 * Handles the show-more response for a pill view: restores the label, stops the loader, removes
 * the clicked show-more view from the pill's container, posts an ExploreShowMoreResponseEvent,
 * then binds the first returned group into the pill.
 */
package ai.cuddle.custom.explore

import ai.cuddle.event.wrapper.ExploreShowMoreResponseEvent
import ai.cuddle.models.answer.explore.GroupResponseVO
import ai.cuddle.redesigncomponents.UIInteractiveLoader
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.transitionseverywhere.TransitionManager
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

class ShowMoreResponseConsumer(private val linearLayout: LinearLayout,
                               private val showMoreProgress: UIInteractiveLoader,
                               private val showMoreText: TextView,
                               private val pillView: ExplorePillView,
                               private val view: View?,
                               private val source: String,
                               private val position: Int,
                               private val parentView: ViewGroup,
                               private val expandedFlag: Boolean,
                               private val groupResponse: GroupResponseVO?,
                               private val collapsedFlag: Boolean) : Consumer<Any> {
    override fun accept(value: Any) {
        val response = value as GroupResponseVO
        TransitionManager.beginDelayedTransition(linearLayout, null)
        showMoreProgress.setVisibility(View.GONE)
        showMoreText.setVisibility(View.VISIBLE)
        showMoreProgress.stopLoading()
        // Runs before the bind check, so the control is removed even when the response holds no
        // groups.
        pillView.container.removeView(view)
        EventBus.getDefault().post(ExploreShowMoreResponseEvent(response, source))

        // Binding needs a non-null explorable and a non-empty group list; only the first group is
        // used, and a null first entry binds nothing.
        if (response.explorable != null && !response.groups.isNullOrEmpty()) {
            val group = response.groups!![0]
            if (group != null)
                // lastBindFlag falls back to false when the pill has none recorded.
                pillView.bindGroup(group, position, parentView,
                        source, expandedFlag, response.explorable!!,
                        groupResponse, pillView.lastBindFlag ?: false, collapsedFlag)
        }

    }
}
