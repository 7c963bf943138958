/*
 * Shows one area's label, its nudge count and a paged list of its nudges, with a follow or
 * unfollow action repeated in the header and the footer. The arguments carry a JSON FollowingQuery
 * and a FollowPermission name, which onCreate decodes; the permission decides which button state
 * onViewCreated shows. When a follow id is present, onViewCreated asks the presenter for the
 * count, fetches the first page and asks the server whether following is allowed. Pages chain:
 * each reply sets hasMore, and a check after each scroll or render loads the next page while the
 * list cannot scroll further down. All Rx subscriptions share one CompositeDisposable, which is
 * cleared in onDestroyView.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.adapters.DiagnosticAdapter
import ai.cuddle.databinding.FragmentNudgesMoreInfoBinding
import ai.cuddle.models.alert.AlertMinifiedResponse
import ai.cuddle.models.follow.CanFollowRequestWithFollowId
import ai.cuddle.models.follow.DataForCanFollow
import ai.cuddle.models.follow.Follow
import ai.cuddle.models.follow.FollowPermission
import ai.cuddle.models.follow.UnFollowRequest
import ai.cuddle.models.user.info.FollowingQuery
import ai.cuddle.presenter.NudgesMoreInfoPresenter
import ai.cuddle.service.IAskService
import ai.cuddle.service.INudgeServices
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import ai.cuddle.views.NudgesMoreInfoView
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * A followed (or unfollowed) business area: its name, how many nudges it produced,
 * and the follow / unfollow button at the top and in the footer.
 */
class NudgesMoreInfoFragment : Fragment(), NudgesMoreInfoView {

    companion object {
        private const val ARG_QUERY = "FOLLOWING_QUERY"
        private const val ARG_PERMISSION = "FOLLOW_PERMISSION"

        /**
         * Stores the query as a JSON string through the shared ObjectMapper and the permission by
         * its enum name, and onCreate reverses both, so the two sides must stay in step. A stored
         * name that no longer matches a constant makes valueOf throw.
         */
        fun newInstance(query: FollowingQuery, permission: FollowPermission): NudgesMoreInfoFragment {
            val fragment = NudgesMoreInfoFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_QUERY, Utility.getObjectMapper().writeValueAsString(query))
                putString(ARG_PERMISSION, permission.name)
            }
            return fragment
        }
    }

    lateinit var binding: FragmentNudgesMoreInfoBinding
    var presenter: NudgesMoreInfoPresenter? = null
    var followingQuery: FollowingQuery? = null
    /**
     * Used when no permission argument is given, so the unfollow button shows by default.
     */
    var permission: FollowPermission = FollowPermission.FOLLOWING_ALREADY
    /**
     * Copied from the query in onCreate. While it is null there is no loading, no paging and no
     * can-follow check.
     */
    var followId: String? = null
    var partner = false
    /**
     * True only while the last reply said more nudges exist. It is cleared before each request so
     * that scroll events cannot start a second load of the same page.
     */
    var hasMore = false
    private var adapter: DiagnosticAdapter? = null
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built with the attach context; onViewCreated uses it to load the count, and
        // onDestroyView disposes its subscription.
        presenter = NudgesMoreInfoPresenter(this, context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are optional. A missing one leaves followingQuery null or the permission
        // at its default.
        arguments?.getString(ARG_QUERY)?.let {
            followingQuery = Utility.getObjectMapper().readValue(it, FollowingQuery::class.java)
        }
        arguments?.getString(ARG_PERMISSION)?.let { permission = FollowPermission.valueOf(it) }
        followId = followingQuery?.followId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNudgesMoreInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondLabel.text = followingQuery?.label
        binding.footerText.text = followingQuery?.label
        // Each listener gets this fragment and a different code, so one listener class serves the
        // four views.
        binding.backButton.setOnClickListener(NudgesInfoClickListener(this, 0))
        binding.closeButton.setOnClickListener(NudgesInfoClickListener(this, 1))
        binding.headerActionLayout.setOnClickListener(NudgesInfoClickListener(this, 2))
        binding.footerActionLayout.setOnClickListener(NudgesInfoClickListener(this, 3))
        // Starts empty; showItems appends each page to this list, and the click lambda does
        // nothing.
        adapter = DiagnosticAdapter(ArrayList()) {}
        binding.nudgesList.layoutManager = LinearLayoutManager(context)
        binding.nudgesList.adapter = adapter
        // Every scroll event re-checks whether the end of the list has been reached.
        binding.nudgesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                loadMoreAtEnd()
            }
        })
        // FOLLOWING_ALREADY offers unfollow and ALLOW_FOLLOW offers follow. Any other permission
        // shows a grey, disabled follow button.
        when (permission) {
            FollowPermission.FOLLOWING_ALREADY -> showUnFollowButton()
            FollowPermission.ALLOW_FOLLOW -> showFollowButton()
            else -> showGreyedFollowButton()
        }
        // Subscribed before the follow-id check, so config updates reach NudgesFollowConsumer even
        // when there is no id.
        disposables.add(
            AskApplication.userConfigSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(NudgesFollowConsumer(this, 0))
        )
        // Without a follow id the loader, the count, the list and the can-follow check are all
        // skipped.
        val id = followId ?: return
        showLoading()
        presenter?.loadCount(id)
        loadNudges()
        // The server's can-follow reply goes to NudgesFollowConsumer with code 2, and errors go to
        // the shared handler.
        disposables.add(
            service().checkCanFollowWithId(
                CanFollowRequestWithFollowId("follow", null, Utility.getUserId(AskApplication.context), DataForCanFollow(id))
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NudgesFollowConsumer(this, 2), FunctionalCallbacks.CAN_FOLLOW_ERROR)
        )
    }

    /** The area's nudges after those shown, a page at a time. */
    fun loadNudges() {
        val id = followId ?: return
        // Cleared before the request, so loadMoreAtEnd cannot fire again until this reply arrives.
        hasMore = false
        // Paging cursor: the id of the last nudge shown, or an empty string when the list is
        // empty. For example, with nudges a, b and c shown, the request passes c's id.
        val last = (adapter?.items?.lastOrNull() as? AlertMinifiedResponse)?.id ?: ""
        disposables.add(
            Utility.getApiClient().create(INudgeServices::class.java)
                .loadMoreNudges(Utility.getUserId(AskApplication.context), last, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The reply's next flag decides whether more pages can follow.
                    hasMore = it.next
                    showItems(it.result ?: ArrayList())
                    // Posted so the check runs after the new rows are laid out. If they do not
                    // fill the screen, the next page loads at once, and this repeats until the
                    // list can scroll or no pages remain.
                    binding.nudgesList.post { loadMoreAtEnd() }
                }, FunctionalCallbacks.CAN_FOLLOW_ERROR)
        )
    }

    private fun loadMoreAtEnd() {
        // canScrollVertically(1) is false at the bottom of the list. The isAdded check stops
        // loading once the fragment is detached.
        if (hasMore && isAdded && !binding.nudgesList.canScrollVertically(1)) loadNudges()
    }

    /**
     * Creates a new service proxy from the API client on each call.
     */
    private fun service(): IAskService = Utility.getApiClient().create(IAskService::class.java)

    /** Follows or unfollows the area, as the button shows. */
    fun onActionClick() {
        // Falls back to the query's id; with neither, the tap does nothing.
        val id = followId ?: followingQuery?.followId ?: return
        // Only the two known permissions send a request. The greyed state falls into else and
        // returns.
        val command = when (permission) {
            FollowPermission.FOLLOWING_ALREADY -> "unfollow"
            FollowPermission.ALLOW_FOLLOW -> "follow"
            else -> return
        }
        // Both commands go to the same unfollow endpoint, and the command string tells them apart.
        // The consumer gets code 1 after an unfollow and code 3 after a follow.
        disposables.add(
            service().unfollow(UnFollowRequest(command, null, Utility.getUserId(AskApplication.context), Follow(id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NudgesFollowConsumer(this, if (command == "unfollow") 1 else 3), FunctionalCallbacks.CAN_FOLLOW_ERROR)
        )
    }

    private fun showAction(text: Int, color: Int, enabled: Boolean) {
        // Also called from async replies, which can arrive after detach, when requireContext would
        // throw.
        if (!isAdded) return
        // The header and footer labels always get the same text and colour.
        for (label in listOf(binding.headerActionText, binding.footerActionText)) {
            label.setText(text)
            label.setTextColor(ContextCompat.getColor(requireContext(), color))
        }
        binding.headerActionLayout.isEnabled = enabled
        binding.footerActionLayout.isEnabled = enabled
    }

    fun showFollowButton() = showAction(R.string.ASK_CARD_OPTION_BOTTOMSHEET_FOLLOW, R.color.ui_interactive, true)

    fun showUnFollowButton() = showAction(R.string.ASK_CARD_OPTION_BOTTOMSHEET_UNFOLLOW, R.color.ui_interactive, true)

    /**
     * The follow text in grey, with both layouts disabled so taps do nothing.
     */
    fun showGreyedFollowButton() = showAction(R.string.ASK_CARD_OPTION_BOTTOMSHEET_FOLLOW, R.color.ltext_04, false)

    override fun showLoading() {
        binding.loader.visibility = View.VISIBLE
    }

    override fun showItems(items: List<Any>) {
        binding.loader.visibility = View.GONE
        // Only AlertMinifiedResponse items are kept, and they are appended rather than replacing
        // the list, so the last one stays the paging cursor.
        adapter?.items?.addAll(items.filterIsInstance<AlertMinifiedResponse>())
        adapter?.notifyDataSetChanged()
    }

    override fun showCount(count: Int) {
        binding.loader.visibility = View.GONE
        // The plural form is chosen by count, and count is also formatted into the text.
        binding.countText.text = resources.getQuantityString(R.plurals.NUDGES_COUNT, count, count)
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.loader.visibility = if (refreshing) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // clear, not dispose, leaves the composite usable, so a recreated view can add
        // subscriptions again.
        disposables.clear()
        // The presenter's own subscription, for example the count request, is not in the
        // composite.
        presenter?.disposable?.dispose()
        super.onDestroyView()
    }
}
