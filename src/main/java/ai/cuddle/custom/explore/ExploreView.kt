/*
 * Shows one explore answer: the question label, an optional subtitle and, for groups that
 * prefetch, the answer's first displayed value fetched through an ExploreViewModel. bind sets the
 * state every other method reads. It stores the query and group, builds a fresh PillsDomain
 * carrying the query, and wires click and long-click listeners. The view model reports through
 * onNext, onError and onCompleted, and its request is disposed on completion or when the view
 * leaves the window. loadView sends the open event to the host context if it implements
 * OnShowMoreFragmentInteractionListener, and to EventBus otherwise.
 */
package ai.cuddle.custom.explore

import ai.cuddle.MultiTargetRunnable
import ai.cuddle.adapters.DispatchingClickListener
import ai.cuddle.databinding.ExploreCardLayoutBinding
import ai.cuddle.event.wrapper.ExploreAnswerClickEvent
import ai.cuddle.fragments.callbacks.OnShowMoreFragmentInteractionListener
import ai.cuddle.models.PillsDomain
import ai.cuddle.models.answer.explore.GroupVO
import ai.cuddle.models.answer.explore.QueryVO
import ai.cuddle.models.answer.explore.UserContextRelationVO
import ai.cuddle.models.vo.BaseModel
import ai.cuddle.models.vo.ErrorModel
import ai.cuddle.models.vo.ExploreModel
import ai.cuddle.viewmodel.AbstractViewModel
import ai.cuddle.viewmodel.ExploreViewModel
import ai.cuddle.viewmodel.IViewModelCallbacks

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import java.util.UUID

/**
 * One answer of an explore group: its question, and, when the group prefetches answers, the
 * answer's headline value. A click opens the answer, a long click asks for feedback on it.
 */
class ExploreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IViewModelCallbacks {

    /** Told of a long click on an explore answer, with where the answer is on screen. */
    interface Callback {
        fun onLongClicked(location: IntArray, rect: Rect, view: ExploreView, relationVO: UserContextRelationVO?)
    }

    val binding: ExploreCardLayoutBinding =
        ExploreCardLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var answer: PillsDomain = PillsDomain()
    var source: String = ""
    var groupType: String? = null
    /**
     * True only when the group's config marks it learnable and the query has a relation;
     * recomputed on each bind.
     */
    var feedbackEnabled: Boolean? = false
    var callback: Callback? = null
    var relationVO: UserContextRelationVO? = null
    var queryVO: QueryVO? = null
    var groupVO: GroupVO? = null
    /**
     * Set only for groups that prefetch answers and queries that have a query object; while null,
     * the dispose calls do nothing.
     */
    var exploreViewModel: ExploreViewModel? = null

    init {
        orientation = VERTICAL
    }

    fun bind(queryVO: QueryVO, groupVO: GroupVO?, source: String, callback: Callback?) {
        this.queryVO = queryVO
        this.groupVO = groupVO
        this.source = source
        this.callback = callback
        groupType = groupVO?.groupDetail?.type
        relationVO = queryVO.relation
        feedbackEnabled = groupVO?.groupDetail?.config?.learnable == true && relationVO != null
        // A new PillsDomain with a random UUID string is built on each bind; only its query is set
        // from the bound entry.
        answer = PillsDomain(UUID.randomUUID().toString(), "0", -1)
        answer.query = queryVO.query

        binding.exploreAnswerTitle.text = queryVO.query?.label
        if (queryVO.answerSubTitle.isNullOrEmpty()) {
            binding.subTitleText.visibility = View.GONE
        } else {
            binding.subTitleText.text = queryVO.answerSubTitle
            binding.subTitleText.visibility = View.VISIBLE
        }
        // The answer value stays hidden until onNext or onError supplies text.
        binding.answerText.visibility = View.GONE
        setOnClickListener(DispatchingClickListener(this))
        setOnLongClickListener(ExploreViewLongClickListener(this))

        // The fetch is posted to this view's message queue, so it starts after bind returns.
        if (groupVO?.groupDetail?.config?.shouldPrefetchAnswer == true && queryVO.query != null) {
            exploreViewModel = ExploreViewModel(answer, this)
            post(MultiTargetRunnable(this))
        }
    }

    /** Opens the answer's details and logs that it was opened from explore. */
    fun loadView() {
        val query = answer.query ?: return
        // Launched on the IO dispatcher in a new scope without waiting; the event below is sent at
        // once.
        CoroutineScope(Dispatchers.IO).launch(block = ExploreViewLoadViewClosure3x1(this))
        val event = ExploreAnswerClickEvent(query, groupType, queryVO, groupVO)
        val host = context
        // A host context that implements the listener gets the event directly; otherwise it goes
        // to the default EventBus.
        if (host is OnShowMoreFragmentInteractionListener) {
            host.onExploreAnswerClick(event)
        } else {
            EventBus.getDefault().post(event)
        }
    }

    override fun onError(error: BaseModel?, viewModel: AbstractViewModel<*>?) {
        binding.answerText.text = (error as? ErrorModel)?.message
        // Errors that aren't an ErrorModel, or that have no message, leave the answer hidden.
        binding.answerText.visibility = if (binding.answerText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onNext(next: BaseModel?, viewModel: AbstractViewModel<*>?) {
        // Reads the display of the first value in the first result of the first domain; if any
        // step is missing the view is left unchanged.
        val domain = (next as? ExploreModel)?.pillDomainList?.firstOrNull() ?: return
        val value = domain.response?.result?.firstOrNull()?.values?.firstOrNull()?.display
        if (value != null) {
            binding.answerText.text = value.toString()
            binding.answerText.visibility = View.VISIBLE
        }
    }

    override fun onCompleted(completed: BaseModel?, viewModel: AbstractViewModel<*>?) {
        exploreViewModel?.disposeRequest()
    }

    override fun onDetachedFromWindow() {
        // Disposes the prefetch request before detaching, as onCompleted does when the request
        // finishes.
        exploreViewModel?.disposeRequest()
        super.onDetachedFromWindow()
    }

    companion object {
        @JvmStatic
        fun onExploreViewClicked(exploreView: ExploreView, view: View) {
            exploreView.loadView()
        }
    }
}
