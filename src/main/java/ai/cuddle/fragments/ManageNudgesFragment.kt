/*
 * Screen for the user's followed queries. It shows the size of followList over maxFollows and
 * offers unfollowing through a confirmation dialog that calls back onUnFollowConfirmed, which
 * sends the unfollow request. The fragment implements its own OnManageNudgesListener and uses
 * itself whenever the host does not, so opening a query and its menu always have a handler. When
 * the view is created, it asks the repository for the allowed maximum and then subscribes to
 * user-config updates. The subscription and unfollow requests share one CompositeDisposable that
 * is cleared in onDestroyView.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.adapters.FollowingAdapter
import ai.cuddle.adapters.UnFollowingAdapter
import ai.cuddle.data.Result
import ai.cuddle.databinding.FragmentManageNudgesBinding
import ai.cuddle.dialog.UnFollowConfirmationDialog
import ai.cuddle.models.follow.Follow
import ai.cuddle.models.follow.FollowPermission
import ai.cuddle.models.follow.MaxNumberOfFollowAllowedRequest
import ai.cuddle.models.follow.UnFollowRequest
import ai.cuddle.models.user.info.FollowingQuery
import ai.cuddle.presenter.ManageNudgesPresenter
import ai.cuddle.service.IAskService
import ai.cuddle.sift.R
import ai.cuddle.utils.CustomMenuItem
import ai.cuddle.utils.Utility
import ai.cuddle.utils.showDialogSafely
import ai.cuddle.views.ManageNudgesView
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

/**
 * The business areas the user follows (x of the allowed maximum) and those unfollowed,
 * with unfollow, learn more and ask a question.
 */
class ManageNudgesFragment : Fragment(), ManageNudgesView, UnFollowConfirmationDialog.OnUnFollowConfirmationListener,
    ManageNudgesFragment.OnManageNudgesListener {

    /** The host screen: opens an area, its options and the onboarding, and hears of changes. */
    interface OnManageNudgesListener {
        fun openFollowingQuery(query: FollowingQuery?, permission: FollowPermission, userType: String?, source: String)
        fun showMoreMenu(items: ArrayList<CustomMenuItem>, position: Int, permission: FollowPermission, followId: String?)
        fun showUnfollowOnboarding()
        fun onNudgesUpdated(refresh: Boolean)
        fun onFollowRemoved(followId: String)
    }

    interface OnManageNudgesInteractionListener {
        fun onLearnMoreClicked()
        fun onAskQuestionClicked()
    }

    companion object {
        /**
         * The maximum shown until the server answers, and kept when the server gives no value.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks use ?. on it because they
     * can arrive when no view exists.
     */
    var binding: FragmentManageNudgesBinding? = null
    var presenter: ManageNudgesPresenter? = null
    var listener: OnManageNudgesListener? = null
    /**
     * Null when the host does not implement the interface, and again after onDetach.
     */
    var interactionListener: OnManageNudgesInteractionListener? = null
    var followList: ArrayList<FollowingQuery>? = null
    var unfollowList: ArrayList<FollowingQuery>? = null
    var followingAdapter: FollowingAdapter? = null
    var unfollowingAdapter: UnFollowingAdapter? = null
    var maxFollows = DEFAULT_VALUE
    /**
     * Holds both the config subscription and unfollow requests, so clearing it stops both.
     */
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Falls back to this fragment, so listener is never null while the fragment is attached.
        listener = context as? OnManageNudgesListener ?: this
        interactionListener = context as? OnManageNudgesInteractionListener
        // A new presenter is built on each attach, using the attaching context.
        presenter = ManageNudgesPresenter(this, context)
    }

    override fun onDetach() {
        listener = null
        interactionListener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentManageNudgesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // The header is always hidden on this screen.
        binding.headerLayout.visibility = View.GONE
        // Each of the three controls gets its own ManageNudgesClickListener, told apart by the
        // number passed.
        binding.backButton.setOnClickListener(ManageNudgesClickListener(this, 0))
        binding.learnMoreText.setOnClickListener(ManageNudgesClickListener(this, 1))
        binding.ctaView.setOnClickListener(ManageNudgesClickListener(this, 2))
        binding.moreIcon.setOnClickListener {
            val popup = PopupMenu(requireContext(), it)
            // The popup holds a single item, and its clicks go to ManageNudgesMenuListener.
            popup.menu.add(getString(R.string.LEARN_MORE_CTA_TITLE))
            popup.setOnMenuItemClickListener(ManageNudgesMenuListener(this))
            popup.show()
        }
        // This runs in the view's lifecycle scope, so it is cancelled if the view is destroyed
        // before the request returns.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = AskApplication.repository.followsAllowed(MaxNumberOfFollowAllowedRequest())
            if (result is Result.Success) {
                // Only a success with a non-null value changes maxFollows; a failure or a null
                // value keeps the current value, which is 0 at first.
                maxFollows = result.data.maxNumberOfFollowsAllowed ?: maxFollows
            }
            // The config subscription starts only after the maximum request returns, so no config
            // update is handled before then; results are delivered on the main thread.
            disposables.add(
                AskApplication.userConfigSubject.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ManageNudgesConsumer(this@ManageNudgesFragment, 0))
            )
        }
    }

    override fun showMenu(customMenuItems: ArrayList<CustomMenuItem>, permission: FollowPermission, userType: String?, selectedIndex: Int) {
        // selectedIndex indexes followList; a null list or an index out of range shows nothing.
        val query = followList?.getOrNull(selectedIndex) ?: return
        val dialog = UnFollowConfirmationDialog()
        dialog.listener = this
        dialog.queryToUnfollow = query
        dialog.followIdToUnfollow = query.followId
        // The dialog is told to refresh after unfollowing.
        dialog.refreshOnUnfollow = true
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyAppDialog)
        // The tag names the dialog inside the parent fragment manager.
        dialog.showDialogSafely(parentFragmentManager, "UNFOLLOW_CONFIRMATION_DIALOG")
    }

    /** Without a host screen that handles them, this screen opens an area and its options itself. */
    override fun openFollowingQuery(query: FollowingQuery?, permission: FollowPermission, userType: String?, source: String) {
        if (query == null) return
        // add, not replace, is used, and id is this fragment's own id (its container when it was
        // added by container), so the more-info screen stacks over this one and back returns to
        // it.
        parentFragmentManager.beginTransaction()
            .add(id, NudgesMoreInfoFragment.newInstance(query, permission), "NUDGES_MORE_INFO_FRAGMENT")
            .addToBackStack(null)
            .commit()
    }

    override fun showMoreMenu(items: ArrayList<CustomMenuItem>, position: Int, permission: FollowPermission, followId: String?) {
        // followId is ignored and no user type is passed; position is used as the index into
        // followList.
        showMenu(items, permission, null, position)
    }

    override fun showUnfollowOnboarding() {
        // Only records that the unfollow onboarding was seen; nothing is shown here.
        Utility.saveBooleanPreference(context, "ONBOARDING_NUDGES_UNFOLLOW_SCREEN", true)
    }

    override fun onNudgesUpdated(refresh: Boolean) {
        // For example, 3 follows with a maximum of 5 shows "3/5"; a null followList counts as 0,
        // and refresh is not read.
        binding?.countText?.text = "${followList?.size ?: 0}/$maxFollows"
    }

    override fun onFollowRemoved(followId: String) {}

    override fun showNudgeTitle(title: String?) {
        activity?.title = title
    }

    /** Unfollows [followId]; its row goes once the server agrees. */
    override fun onUnFollowConfirmed(query: FollowingQuery?, followId: String?, refresh: Boolean) {
        // Without a follow id nothing is sent.
        if (followId == null) return
        // The index is -1 when followList is null or does not hold the id; it goes to
        // DeferredFragmentAction together with the follow id.
        val index = followList?.indexOfFirst { it.followId == followId } ?: -1
        val userId = Utility.getUserId(AskApplication.context)
        // The request runs on the IO scheduler and its result arrives on the main thread; errors
        // go to FunctionalCallbacks.CAN_FOLLOW_ERROR.
        disposables.add(
            Utility.getApiClient().create(IAskService::class.java)
                .unfollow(UnFollowRequest("unfollow", null, userId, Follow(followId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeferredFragmentAction(index, this, followId), FunctionalCallbacks.CAN_FOLLOW_ERROR)
        )
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the container usable, so a view created again can add new
        // work to it.
        disposables.clear()
        // Dropping the binding lets the view be collected while the fragment lives on, for example
        // on the back stack.
        binding = null
        super.onDestroyView()
    }
}
