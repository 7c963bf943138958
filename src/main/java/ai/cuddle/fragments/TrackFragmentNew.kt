/*
 * Shows one trackboard and rebuilds its cards whenever the board's insights change. Each
 * UserConfig, from the app-wide subject, a pull to refresh or reload, goes through loadBoard.
 * loadBoard finds this board by id, updates the title and the empty state, and hands the insights
 * to TrackboardViewModel. The view model's tracksView LiveData then feeds updateTracks, which
 * renders the cards with TrackFactory, restores the scroll and restarts a CountDownTimer. The
 * board id and name come from the arguments set by newInstance.
 */
package ai.cuddle.fragments

import ai.cuddle.AbstractMainActivity
import ai.cuddle.AskApplication
import ai.cuddle.activities.EditAnswerActivity
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.custom.tracks.TrackFactory
import ai.cuddle.data.viewmodels.TrackboardViewModel
import ai.cuddle.databinding.FragmentTrackFragmentNewBinding
import ai.cuddle.dialog.DeleteTrackboardDialog
import ai.cuddle.dialog.RenameTrackDialog
import ai.cuddle.event.wrapper.EditAnswerEvent
import ai.cuddle.livedata.DownloadSchedulerLiveData
import ai.cuddle.models.AnswerDomain
import ai.cuddle.models.PillsDomain
import ai.cuddle.models.tracks.Tracks
import ai.cuddle.models.user.info.Insights
import ai.cuddle.models.user.info.UserConfig
import ai.cuddle.presenter.TrackboardPresenter
import ai.cuddle.sift.R
import ai.cuddle.utils.CustomMenuItem
import ai.cuddle.views.ITrackboardView
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * One trackboard: its cards, refreshed from the local database while their answers download in
 * the background, with per-card options (remove from board) and the board's rename and delete menu.
 */
class TrackFragmentNew : Fragment(), ITrackboardView, TrackFragmentNew.OnTrackFragmentInteractionListener {

    /**
     * The fragment implements this interface itself and passes itself to TrackFactory, so card
     * option taps come back to showCardOptions.
     */
    interface OnTrackFragmentInteractionListener {
        fun showCardOptions(answerDomain: AnswerDomain, items: List<CustomMenuItem>, insightId: String?, source: String?, trackboardId: String)
    }

    companion object {
        private const val TRACKBOARD_ID = "TRACKBOARD_ID"
        private const val TRACKBOARD_NAME = "TRACKBOARD_NAME"
        /**
         * Passed to DownloadSchedulerLiveData when the view is created.
         */
        private const val DOWNLOAD_QUEUE_LIMIT = 10

        fun newInstance(trackboardId: String, trackboardName: String): TrackFragmentNew {
            val fragment = TrackFragmentNew()
            fragment.arguments = Bundle().apply {
                putString(TRACKBOARD_ID, trackboardId)
                putString(TRACKBOARD_NAME, trackboardName)
            }
            return fragment
        }
    }

    private val logTag = "TrackFragmentNew"
    lateinit var binding: FragmentTrackFragmentNewBinding
    @JvmField
    var presenter: TrackboardPresenter? = null
    var subscription: Disposable? = null
    private var configSubscription: Disposable? = null
    /**
     * Captured before each re-render so the scroll task posted after rendering can read it.
     */
    var scrollOffset: Int = 0
    private lateinit var viewModel: TrackboardViewModel
    private var trackboardId: String = ""
    private var trackboardName: String = ""
    /**
     * Stays -1 until showDomain stores a selected card's index; getSelectedIndex returns it.
     */
    private var selectedIndex = -1
    private var updateTimer: CountDownTimer? = null
    /**
     * The last insights handed to the view model, so a config with the same insights is skipped.
     * It is null before the first load, so the first config always loads.
     */
    private var boardInsights: List<Insights>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments become empty strings.
        trackboardId = arguments?.getString(TRACKBOARD_ID) ?: ""
        trackboardName = arguments?.getString(TRACKBOARD_NAME) ?: ""
        binding = FragmentTrackFragmentNewBinding.inflate(inflater, container, false)
        TrackboardPresenter(this, requireContext(), trackboardId)
        (activity as? AbstractMainActivity)?.trackboardPresenter = presenter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = trackboardName
        // The tag holds the board's name for the rename and delete dialogs; the title may show the
        // display name instead.
        binding.footerText.tag = trackboardName
        binding.backicon.setOnClickListener { hideTrackboard() }
        binding.menuLayout.setOnClickListener { showBoardMenu(it) }
        viewModel = ViewModelProvider(this)[TrackboardViewModel::class.java]
        viewModel.tracksView.observe(viewLifecycleOwner, Observer { updateTracks(it) })
        // Keeps the background download service scheduled while the board is shown.
        DownloadSchedulerLiveData(viewLifecycleOwner, requireContext(), DOWNLOAD_QUEUE_LIMIT)
            .observe(viewLifecycleOwner, Observer { LoggerUtility.logInfo(logTag, "Pending downloads $it") })
        // A pull forces a reload with the last config. The spinner is hidden at once rather than
        // when loading ends.
        binding.refreshLayout.setOnRefreshListener {
            loadBoard(presenter?.userConfig, true)
            binding.refreshLayout.isRefreshing = false
        }
        // Each config emission loads the board without forcing, so unchanged insights are skipped.
        configSubscription = AskApplication.userConfigSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loadBoard(it, false) }
    }

    private fun loadBoard(userConfig: UserConfig?, refresh: Boolean) {
        // Stored so that refresh and reload can reuse the last config.
        presenter?.userConfig = userConfig
        // Without a config or a board list nothing changes.
        val boards = userConfig?.trackboards ?: return
        // The board was deleted: back to the list of boards.
        val board = boards.firstOrNull { it.id == trackboardId } ?: return hideTrackboard()
        // Title order is displayName, then name, then the current title. For example, a null
        // displayName and the name "Sales" show "Sales".
        trackboardName = board.displayName ?: board.name ?: trackboardName
        binding.titleText.text = trackboardName
        binding.footerText.tag = board.name ?: trackboardName
        // Null insights count as an empty board, which shows the empty text and image.
        val insights: MutableList<Insights> = board.insights?.toMutableList() ?: mutableListOf()
        val empty = insights.isEmpty()
        binding.emptytextView.visibility = if (empty) View.VISIBLE else View.GONE
        binding.emptyImage.visibility = if (empty) View.VISIBLE else View.GONE
        // The config comes again with each answer downloaded (for the grid values): the cards load anew only when they changed.
        if (!refresh && insights == boardInsights) return
        // Stored as a copy, so changes to the list passed on do not alter the snapshot.
        boardInsights = insights.toList()
        // The refresh flag fills both of the view model's second and third flags; a normal load
        // passes false for both.
        viewModel.refreshInsights(insights, trackboardId, refresh, refresh, false)
    }

    fun updateTracks(tracks: List<Tracks>) {
        if (!isAdded) return
        // Read before the cards are rebuilt, while the old layout still holds the position.
        scrollOffset = binding.orderedpageScroll.scrollY
        TrackFactory(ArrayList(tracks), this, false, trackboardId, false, this, false, 1, trackboardId)
            .renderTracks(requireContext(), binding.tracksContainer)
        binding.orderedpageScroll.post(TrackFragmentScrollTask(this, 0))
        // Cancelled before the restart, so only one timer runs at a time.
        updateTimer?.cancel()
        updateTimer = TrackFragmentNewUpdateTracksClosure(this).start()
    }

    private fun showBoardMenu(anchor: View) {
        val menu = PopupMenu(requireContext(), anchor)
        // The rename item is kept for comparison; any other item tapped is treated as delete.
        val rename = menu.menu.add(getString(R.string.TRACKBOARD_RENAME))
        menu.menu.add(getString(R.string.ALERT_BTN_DELETE))
        menu.setOnMenuItemClickListener { item ->
            if (item == rename) {
                val dialog = RenameTrackDialog()
                dialog.trackboardId = trackboardId
                // Passes the name from the footer tag, not the display title.
                dialog.trackboardName = binding.footerText.tag?.toString()
                dialog.show(parentFragmentManager, "RENAME_TRACK_DIALOG")
            } else {
                val dialog = DeleteTrackboardDialog()
                dialog.trackboardName = binding.footerText.tag?.toString()
                dialog.show(parentFragmentManager, "DELETE_TRACK_DIALOG")
            }
            // Returning true marks the click as handled.
            true
        }
        menu.show()
    }

    override fun showCardOptions(answerDomain: AnswerDomain, items: List<CustomMenuItem>, insightId: String?, source: String?, trackboardId: String) {
        val remove = getString(R.string.ASK_CARD_OPTION_BOTTOMSHEET_REMOVE_FROM_BOARD)
        // Only the Remove and Edit answer options pass, in their given order. For example, items
        // Share, Edit answer and Remove give two rows.
        val options = items.mapNotNull { it.value }.filter { it == remove || it == getString(R.string.ASK_CARD_OPTION_BOTTOMSHEET_EDIT_ANSWER) }
        AlertDialog.Builder(requireContext())
            .setItems(options.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                // Any choice other than Remove is Edit answer. The card must be a PillsDomain for
                // the cast, and the event is posted sticky so EditAnswerActivity, which starts
                // next, can still receive it.
                if (options[which] != remove) {
                    EventBus.getDefault().postSticky(EditAnswerEvent(answerDomain as PillsDomain, trackboardName, trackboardId))
                    startActivity(Intent(requireContext(), EditAnswerActivity::class.java))
                    return@setItems
                }
                // Remove first asks for confirmation, and only the positive button hands the card
                // to UntrackClickListener.
                AlertDialog.Builder(requireContext())
                    .setTitle(remove)
                    .setPositiveButton(remove, UntrackClickListener(this, answerDomain, 0))
                    .setNegativeButton(R.string.ALERT_BTN_CANCEL, null)
                    .show()
            }
            .show()
    }

    override fun showDomain(response: AnswerDomain) {
        // Stored for getSelectedIndex; the card's insight id is only logged.
        selectedIndex = response.index
        LoggerUtility.logInfo(logTag, "Card selected ${response.response?.insightID}")
    }

    override fun getSelectedIndex(): Int = selectedIndex

    /** Back to the top of the board (the footer's "back to top"). */
    override fun showTrackboard() {
        // Posted so the scroll runs after any pending layout.
        binding.orderedpageScroll.post(TrackFragmentScrollTask(this, 1))
    }

    /** Back to the list of boards. */
    override fun hideTrackboard() {
        (activity as? AbstractMainActivity)?.showTrackboardFragment(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer and both subscriptions, so none of them outlives the view.
        updateTimer?.cancel()
        subscription?.dispose()
        configSubscription?.dispose()
    }

    /** The board's tab tapped again: its answers are loaded anew. */
    override fun reload() {
        // Ignored when the fragment is detached; otherwise it forces a reload from the last
        // config.
        if (!isAdded) return
        loadBoard(presenter?.userConfig, true)
    }
}
