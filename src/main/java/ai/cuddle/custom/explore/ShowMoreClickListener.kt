/*
 * Handles a click on a pill view's show-more control: swaps the label for an animated loader, then
 * requests more items for the pill's group and hands the result, with the clicked view, to a
 * ShowMoreResponseConsumer. Unlike the list listener it keeps no loading tag, so each click starts
 * another request.
 */
package ai.cuddle.custom.explore

import ai.cuddle.ActionDispatcher
import ai.cuddle.MultiCallbackHandler
import ai.cuddle.models.ExploreMoreRequest
import ai.cuddle.models.answer.explore.GroupResponseVO
import ai.cuddle.redesigncomponents.UIInteractiveLoader
import ai.cuddle.service.IAskService
import ai.cuddle.utils.Utility
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.transitionseverywhere.TransitionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class ShowMoreClickListener(private val linearLayout: LinearLayout,
                            private val showMoreProgress: UIInteractiveLoader,
                            private val showMoreText: TextView,
                            private val pillView: ExplorePillView,
                            private val explorable: Any,
                            private val source: String,
                            private val position: Int,
                            private val parentView: ViewGroup,
                            private val expandedFlag: Boolean,
                            private val groupResponse: GroupResponseVO?,
                            private val collapsedFlag: Boolean) :
        View.OnClickListener {
    override fun onClick(view: View?) {
        // Begun before the visibility changes so that they animate.
        TransitionManager.beginDelayedTransition(linearLayout, null)
        showMoreProgress.setVisibility(View.VISIBLE)
        // INVISIBLE rather than GONE keeps the label's space, so the row does not shift while the
        // loader runs.
        showMoreText.setVisibility(View.INVISIBLE)
        showMoreProgress.startLoading()
        // pillView.groupVO!! throws if the pill has no group. The request runs on IO, retries up
        // to three more times and is observed on the main thread; errors go to PILL_ERROR and
        // completion to ACTION_7.
        Utility.getRetrofit().create<IAskService>(IAskService::class.java).exploreMore(ExploreMoreRequest(Utility.getUserIDFromSharedPrefs(pillView.context),
                explorable, pillView.groupVO!!)).subscribeOn(Schedulers.io()).retry(3).observeOn(AndroidSchedulers.mainThread()).subscribe(ShowMoreResponseConsumer(linearLayout, showMoreProgress,showMoreText, pillView, view, source, position, parentView, expandedFlag, groupResponse, collapsedFlag),
                MultiCallbackHandler.PILL_ERROR, ActionDispatcher.ACTION_7, Functions.emptyConsumer())
    }
}
