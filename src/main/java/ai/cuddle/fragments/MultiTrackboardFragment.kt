/*
 * Board tab showing trackboards in two RecyclerViews: a grid for boards whose isGridTrackboard is
 * true and a list for the rest, both fed by the user-config stream. Each config emitted is stored
 * on the main thread, and refreshTrackboards splits its trackboards and either updates the
 * existing adapters or creates them the first time. Choosing a board replaces
 * trackboardFragmentLayout with TrackFragmentNew for its id and title, and records that fragment's
 * tag on the activity. Views, adapters and the subscription are dropped in onDestroyView, so a
 * recreated view builds fresh adapters.
 */
package ai.cuddle.fragments

import ai.cuddle.AbstractMainActivity
import ai.cuddle.AskApplication
import ai.cuddle.adapters.MultiTrackboardAdapter
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.custom.MultiTrackboardItemDecorator
import ai.cuddle.models.user.info.Trackboard
import ai.cuddle.models.user.info.UserConfig
import ai.cuddle.presenter.MultiTrackboardPresenter
import ai.cuddle.sift.R
import ai.cuddle.sift.appwidget.VoiceWidget
import ai.cuddle.views.IMultiTrackboardView
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The Board tab: the user's grid boards (locked, displayType Grid) as a grid of their values above the other
 * trackboards as a list; tapping one opens it in [TrackFragmentNew].
 */
class MultiTrackboardFragment : Fragment(), IMultiTrackboardView, MultiTrackboardAdapter.IMultiTrackBoardInteractonListener {

    private val logTag = "MultiTrackboardFragment"
    /**
     * Handed to the activity in onCreateView; onTrackboardAction writes the chosen position into
     * it.
     */
    @JvmField
    var presenter: MultiTrackboardPresenter? = null
    private var adapter: MultiTrackboardAdapter? = null
    private var gridAdapter: MultiTrackboardAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var gridView: RecyclerView? = null
    private var subscription: Disposable? = null
    /**
     * The latest config; both lists stay empty until the first one arrives.
     */
    private var userConfig: UserConfig? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_multi_trackboard, container, false)
        recyclerView = view.findViewById(R.id.trackboardList)
        gridView = view.findViewById(R.id.trackboardGrid)
        // The decorator is added only to the grid.
        gridView?.addItemDecoration(MultiTrackboardItemDecorator())
        MultiTrackboardPresenter(this, requireContext())
        (activity as? AbstractMainActivity)?.multiTrackboardPresenter = presenter
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subject's emissions are moved to the main thread, where the RecyclerViews can be
        // updated.
        subscription = AskApplication.userConfigSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                userConfig = it
                refreshTrackboards()
            }
    }

    override fun refreshTrackboards() {
        // Returns without doing anything when either view is missing.
        val list = recyclerView ?: return
        val grid = gridView ?: return
        // The config arrives ordered by MainViewModel (grid boards first).
        val (gridBoards, boards) = (userConfig?.trackboards ?: emptyList()).partition { it.isGridTrackboard() }
        adapter = showBoards(list, adapter, boards.toMutableList(), MultiTrackboardAdapter.LIST_TYPE.LIST)
        gridAdapter = showBoards(grid, gridAdapter, gridBoards.toMutableList(), MultiTrackboardAdapter.LIST_TYPE.GRID)
    }

    private fun showBoards(view: RecyclerView, current: MultiTrackboardAdapter?, boards: MutableList<Trackboard>,
                           type: MultiTrackboardAdapter.LIST_TYPE): MultiTrackboardAdapter {
        // An existing adapter keeps its list type and just takes the new boards; only the first
        // call sets the type and attaches the adapter to its view.
        if (current != null) {
            current.updateTrackboards(boards)
            return current
        }
        val created = MultiTrackboardAdapter(boards, context, this)
        created.applyListType(type, view)
        view.adapter = created
        return created
    }

    override fun onTrackboardAction(boardId: String?, title: String, type: MultiTrackboardAdapter.LIST_TYPE, position: Int?) {
        val id = boardId ?: return
        // A null position is stored as -1.
        presenter?.selectedIndex = position ?: -1
        // replace removes whatever that container holds, including this tab if it lives there, and
        // the transaction is not added to the back stack.
        parentFragmentManager.beginTransaction()
            .replace(R.id.trackboardFragmentLayout, TrackFragmentNew.newInstance(id, title), "TRACK_FRAGMENT")
            .commit()
        (activity as? AbstractMainActivity)?.trackboardFragmentTag = "TRACK_FRAGMENT"
    }

    override fun onUnlockedCountChanged(unlockedCount: Int) {
        // Only logs the count.
        LoggerUtility.logInfo(logTag, "Unlocked boards: $unlockedCount")
    }

    /**
     * dispose stops config updates, so refreshTrackboards is not called for a destroyed view;
     * clearing the adapters makes the next view create new ones bound to its own RecyclerViews.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.dispose()
        recyclerView = null
        gridView = null
        adapter = null
        gridAdapter = null
    }

    /** The Board tab's "add widget": the launcher is asked to pin the app's widget. */
    override fun addWidgetRequested() {
        val context = context ?: return
        val manager = AppWidgetManager.getInstance(context)
        // Pinning needs API 26 or higher and a launcher that supports it; otherwise nothing
        // happens and the user is not told.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isRequestPinAppWidgetSupported) {
            // Only the widget is named: no configuration extras and no success callback are
            // passed.
            manager.requestPinAppWidget(ComponentName(context, VoiceWidget::class.java), null, null)
        }
    }
}
