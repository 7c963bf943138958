/*
 * Handles a show-more click on an explore list by starting a request for more items and showing a
 * loader meanwhile. The rich-list constructor sets kind 0 and the simple-list one kind 1; both
 * branches run the same steps and differ only in the error handler and completion action handed to
 * subscribe. The panel's tag is set to loadingTag before the request, and a click is ignored while
 * that tag is present. The request runs on the IO scheduler, and its result arrives on the main
 * thread at an ExploreMoreResponseConsumer built from the same constructor arguments.
 */
package ai.cuddle.custom.explore

import ai.cuddle.ActionDispatcher
import ai.cuddle.MultiCallbackHandler
import ai.cuddle.models.ExploreMoreRequest
import ai.cuddle.models.answer.explore.GroupResponseVO
import ai.cuddle.service.IAskService
import ai.cuddle.utils.Utility
import android.view.View
import android.view.ViewGroup
import com.transitionseverywhere.TransitionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class ExploreMoreClickListener : View.OnClickListener {

    /**
     * An ExploreRichList for kind 0 and an ExploreSimpleList for kind 1; the casts in onClick rely
     * on that pairing.
     */
    private val target: Any
    /**
     * Forwarded unchanged into the ExploreMoreRequest.
     */
    private val explorable: Any
    private val source: String
    private val position: Int
    private val parentView: ViewGroup
    private val flag: Boolean
    private val groupResponse: GroupResponseVO?
    private val expandedFlag: Boolean
    /**
     * Only 0 and 1 are ever assigned; any value other than 0 takes the simple-list branch.
     */
    private val kind: Int

    constructor(target: ExploreRichList, explorable: Any, source: String, position: Int, parentView: ViewGroup, flag: Boolean, groupResponse: GroupResponseVO?, expandedFlag: Boolean) {
        kind = 0
        this.target = target
        this.explorable = explorable
        this.source = source
        this.position = position
        this.parentView = parentView
        this.flag = flag
        this.groupResponse = groupResponse
        this.expandedFlag = expandedFlag
    }

    constructor(target: ExploreSimpleList, explorable: Any, source: String, position: Int, parentView: ViewGroup, flag: Boolean, groupResponse: GroupResponseVO?, expandedFlag: Boolean) {
        kind = 1
        this.target = target
        this.explorable = explorable
        this.source = source
        this.position = position
        this.parentView = parentView
        this.flag = flag
        this.groupResponse = groupResponse
        this.expandedFlag = expandedFlag
    }

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val target = target as ExploreRichList
                val explorable = explorable
                val source = source
                val position = position
                val parentView = parentView
                val flag = flag
                val groupResponse = groupResponse
                val expandedFlag = expandedFlag
                // Guards against overlapping requests: while the panel's tag equals loadingTag the
                // click does nothing.
                if (!target.showMorePanel.tag.equals(target.loadingTag)) {
                    target.showMorePanel.tag = target.loadingTag
                    // Beginning the delayed transition before the visibility changes animates the
                    // swap of button for progress bar.
                    TransitionManager.beginDelayedTransition(target.showMorePanel, null)
                    target.progressBar.setVisibility(View.VISIBLE)
                    target.showMoreButton.setVisibility(View.GONE)
                    // The request carries the stored user id, explorable and the list's
                    // firstGroup, and firstGroup!! throws if it is null. retry(3) resubscribes up
                    // to three more times, so up to four attempts run before RICH_LIST_ERROR gets
                    // the error.
                    Utility.getRetrofit().create<IAskService>(IAskService::class.java).exploreMore(ExploreMoreRequest(Utility.getUserIDFromSharedPrefs(target.getContext()),
                            explorable, target.firstGroup!!)).subscribeOn(Schedulers.io()).retry(3).observeOn(AndroidSchedulers.mainThread()).subscribe(ExploreMoreResponseConsumer(target, source, position, parentView, flag, groupResponse, expandedFlag),
                            MultiCallbackHandler.RICH_LIST_ERROR, ActionDispatcher.ACTION_8, Functions.emptyConsumer())
                }
            }
            else -> {
                // Mirrors the rich-list branch for an ExploreSimpleList.
                val target = target as ExploreSimpleList
                val explorable = explorable
                val source = source
                val position = position
                val parentView = parentView
                val flag = flag
                val groupResponse = groupResponse
                val expandedFlag = expandedFlag
                if (!target.showMorePanel.tag.equals(target.loadingTag)) {
                    target.showMorePanel.tag = target.loadingTag
                    TransitionManager.beginDelayedTransition(target.showMorePanel, null)
                    target.progressBar.setVisibility(View.VISIBLE)
                    target.showMoreButton.setVisibility(View.GONE)
                    // Same request as the rich branch, but errors go to SIMPLE_LIST_ERROR and
                    // completion to ACTION_9.
                    Utility.getRetrofit().create<IAskService>(IAskService::class.java).exploreMore(ExploreMoreRequest(Utility.getUserIDFromSharedPrefs(target.getContext()),
                            explorable, target.firstGroup!!)).subscribeOn(Schedulers.io()).retry(3).observeOn(AndroidSchedulers.mainThread()).subscribe(ExploreMoreResponseConsumer(target, source, position, parentView, flag, groupResponse, expandedFlag),
                            MultiCallbackHandler.SIMPLE_LIST_ERROR, ActionDispatcher.ACTION_9, Functions.emptyConsumer())
                }
            }
        }
    }

}
