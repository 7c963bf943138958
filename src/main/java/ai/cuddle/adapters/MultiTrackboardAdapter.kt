/*
 * Binds a list of trackboards to a RecyclerView, either as rows (a plain or a locked layout) or as
 * a two-column staggered grid of cards. The layout is chosen by listType, which applyListType sets
 * together with the matching layout manager, and onCreateViewHolder inflates by that field rather
 * than by view type. Grid binding picks, per board, a display value with sentiment colour, a
 * rendered widget with a tap overlay, or a preview, loading or no-data message, and it colours the
 * card from a push count fetched off the main thread. Every click goes through
 * TrackboardClickListener to the listener, and Bundle payloads update a title or lock icon without
 * a full rebind.
 */
package ai.cuddle.adapters

import ai.cuddle.AskApplication
import ai.cuddle.adapters.holders.MultiTrackboardGridHolder
import ai.cuddle.adapters.holders.MultiTrackboardListHolder
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.models.tracks.Tracks
import ai.cuddle.models.user.info.RefreshStatusOfUI
import ai.cuddle.models.user.info.Trackboard
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import ai.cuddle.utils.WidgetUtil
import ai.cuddle.utils.dpToPx

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor needs a non-null list, because init dereferences it with !!; the adapter keeps
 * that same list instance rather than a copy.
 */
class MultiTrackboardAdapter(
  originalTrackboards: MutableList<Trackboard>?,
  var context: Context?,
  private val listener: IMultiTrackBoardInteractonListener
) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Holds the caller's list until updateTrackboards swaps in a copy; null makes getItemCount
   * return 0.
   */
  private var trackboards: MutableList<Trackboard>? = null
  private var sharedPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
  private var layoutParams: ViewGroup.MarginLayoutParams
  /**
   * Read only when a grid board has insights but neither a display value nor a track; null there
   * shows the loading message.
   */
  var uiRefreshStatus: RefreshStatusOfUI? = null
  /**
   * Starts as LIST, so rows are inflated until applyListType chooses another layout.
   */
  private var listType: LIST_TYPE = LIST_TYPE.LIST
  /**
   * Added to the position only in list-row transition names, e.g. offset 10 at position 2 gives
   * "MULTITRACKBOARD_CARD_TRANSITION12"; grid cards ignore it.
   */
  var transitionOffset: Int = 0

  init {
    this.trackboards = originalTrackboards

    // A null list throws here; an empty list skips the unlocked count, so the listener is not
    // called.
    if (originalTrackboards!!.size > 0) {
      // Snapshots, clears and re-adds the same elements, so the shared list ends with the same
      // contents in the same order.
      val copiedTrackboards = this.trackboards!!.toList()
      this.trackboards?.clear()
      this.trackboards?.addAll(copiedTrackboards)

      if (copiedTrackboards.isNotEmpty()) {
        var count = 0
        // Counts boards that are not locked, e.g. three boards with one locked gives 2.
        for (trackboard in copiedTrackboards) {
          if (!trackboard.locked) {
            count++
          }
        }
        // Runs inside construction, before any binding happens.
        this.listener.onUnlockedCountChanged(count)
        //weed out the first time users who get no unlocked boards, we have a separate onboarding for them
        if (count != 0) {
          //if the atlest one unlocked board exists show on boarding screen
          Utility.setBooleanPreference(this.context, "ONBOARDING_WELCOME_SCREEN", true)
        }
      }
    }

    // Full width, wrap height, with 8dp converted to pixels on every side, stored in layoutParams.
    val params = LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT,
      LinearLayout.LayoutParams.WRAP_CONTENT
    )
    layoutParams = params
    params.setMargins(
      Utility.dpToPxInt(8),
      Utility.dpToPxInt(8),
      Utility.dpToPxInt(8),
      Utility.dpToPxInt(8)
    );
  }

  /**
   * Only sets the field and the layout manager; nothing here notifies the adapter or recreates
   * existing holders.
   */
  fun applyListType(viewType: LIST_TYPE, recyclerView: RecyclerView) {
    when (viewType) {
      LIST_TYPE.LIST -> {
        listType = LIST_TYPE.LIST
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
      }
      LIST_TYPE.LOCKED_LIST -> {
        listType = LIST_TYPE.LOCKED_LIST
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
      }
      LIST_TYPE.GRID -> {
        listType = LIST_TYPE.GRID
        // Two vertical columns whose items may have different heights.
        val layoutManager = StaggeredGridLayoutManager(
          2,
          StaggeredGridLayoutManager.VERTICAL
        )
        // Lets the staggered grid move items between columns to close gaps left when heights
        // change.
        layoutManager.gapStrategy =
          StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS

        LoggerUtility.logInfo("GridView", "Gap strategy ${layoutManager.gapStrategy}")
        recyclerView.layoutManager = layoutManager
      }
    }
  }

  /**
   * Copies the argument, so later changes to the caller's list don't reach the adapter;
   * notifyDataSetChanged rebinds every row.
   */
  fun updateTrackboards(newTrackboards: List<Trackboard>) {
    this.trackboards = newTrackboards.toMutableList()
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return trackboards?.size ?: 0
  }


  /**
   * Full bind; a list holder gets its name, lock icon and transition names, and a grid holder gets
   * the card content chosen below.
   */
  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    val trackboard: Trackboard = trackboards!![position]

    if (holder is MultiTrackboardListHolder) {
      // Assumes the card sits in a ConstraintLayout; any other parent makes this cast throw.
      val params =
        holder.cardView.layoutParams as ConstraintLayout.LayoutParams
      // Match-constraint width stretches the card between its constraints instead of wrapping its
      // content.
      params.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD
      holder.cardView.layoutParams = params

      val displayName = trackboard.displayName ?: ""
      holder.trackboardTitle.text = displayName
      if (trackboard.locked) {
        holder.lockStatusIcon.visibility = View.VISIBLE
      } else {
        holder.lockStatusIcon.visibility = View.GONE
      }

      // The card and title names share one number, so a transition can pair them by index.
      val cardTransitionName = "MULTITRACKBOARD_CARD_TRANSITION${transitionOffset + position}"
      holder.cardView.transitionName = cardTransitionName

      val trackTitleTransitionName =
        "MULTITRACKBOARD_TITLE_TRANSITION${position + transitionOffset}"
      holder.trackboardTitle.transitionName = trackTitleTransitionName

      // Type 0 tells the listener the click came from a list row.
      holder.cardView.setOnClickListener(TrackboardClickListener(trackboard, 0))
    } else if (holder is MultiTrackboardGridHolder) {
      val displayTrackNameText = trackboard.displayName ?: ""
      holder.trackTitleText.text = displayTrackNameText
      // Cleared first, so a recycled holder shows no stale value if the board has no insights.
      val previewInsightText = ""
      holder.answerText.text = previewInsightText

      //TODO move this to repo
      CoroutineScope(Dispatchers.Default).launch {
        // Launched on each bind in a scope tied to no lifecycle, so the result may arrive after
        // the holder was recycled.
        val pushCount = AskApplication.repository.getBoardPushCount(trackboard.id)
        withContext(Dispatchers.Main) {
          // Skips the update if the holder now shows another board, e.g. when it was rebound to a
          // different id before the count came back.
          if (trackboards?.getOrNull(holder.adapterPosition)?.id != trackboard.id) return@withContext
          // Any nonzero push count gets the highlight colour; zero resets to the default so reuse
          // doesn't keep the highlight.
          if (pushCount != 0) {
            val gridTrackBoardPushColor = context?.resources!!.getColor(R.color.period_assume_color)
            holder.outerCardView.setCardBackgroundColor(gridTrackBoardPushColor)
          } else {
            val gridTrackBoardColor = context?.resources!!.getColor(R.color.space_dark)
            holder.outerCardView.setCardBackgroundColor(gridTrackBoardColor)
          }
        }
      }

      // With no insights the grid card shows only its title, transition names and click handler.
      if (trackboard.insights != null) {
        if (trackboard.displayValue != null) {
          holder.answerText.visibility = View.VISIBLE
          holder.webWidgetContainer.visibility = View.GONE
          holder.noDataFoundErrorText.visibility = View.GONE

          val answerText = trackboard.displayValue ?: ""
          holder.answerText.text = answerText
          // The default colour is set before the sentiment check, so values other than POSITIVE or
          // NEGATIVE (matched ignoring case) keep it.
          holder.answerText.setTextColor(
            ContextCompat.getColor(
              AskApplication.context!!,
              R.color.grid_number_default_color
            )
          )
          holder.noPreviewText.visibility = View.GONE

          if (trackboard.sentimentType != null) {

            if (trackboard.sentimentType.equals(
                "POSITIVE",
                ignoreCase = true
              )
            ) {
              holder.answerText.setTextColor(
                ContextCompat.getColor(
                  AskApplication.context!!,
                  R.color.sentiment_green
                )
              )
            } else if (trackboard.sentimentType.equals(
                "NEGATIVE",
                ignoreCase = true
              )
            ) {
              holder.answerText.setTextColor(
                ContextCompat.getColor(
                  AskApplication.context!!,
                  R.color.sentiment_red
                )
              )
            }
          }

          //Check for display value is a preview
          if (trackboard.displayValue
              .equals(
                context?.getString(R.string.GRIDTRACK_SCREEN_CARD_NO_PREVIEW_MESSAGE),
                ignoreCase = true
              )
          ) {
            // A display value equal to the no-preview string, ignoring case, moves into
            // noPreviewText in place of the answer.
            holder.answerText.visibility = View.GONE
            holder.noPreviewText.visibility = View.VISIBLE
            holder.noPreviewText.text = trackboard.displayValue

            // setTextAppearance taking only a style id exists from API 23 onward, so older devices
            // keep the current style.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
              holder.noPreviewText.setTextAppearance(R.style.m_ui_medium_02)
            }
          }
          holder.background
            .setPadding(16.dpToPx(), 16.dpToPx(), 16.dpToPx(), 14.dpToPx())
        } else {
          // handedTrack
          if (trackboard.track != null) {
            // Track branch: only the widget container is shown.
            holder.answerText.visibility = View.GONE
            holder.webWidgetContainer.visibility = View.VISIBLE
            holder.noDataFoundErrorText.visibility = View.GONE
            holder.noPreviewText.visibility = View.GONE

            val container = holder.webWidgetContainer
            val providedTrackId: Tracks? = trackboard.track

            // Renders an achievement-ring widget for the track; a null result leaves the container
            // as it was.
            val webView: View? = providedTrackId?.let {
              WidgetUtil(
                "ACHIEVEMENT_RING",
                it,
                container.context,
                0.0,
                shouldLoopGif = false,
                shouldListenToVisibilityChanges = false,
                shouldCenterGifIfLessHeight = true,
                supportSwipeRefresh = false,
                isFullScreenBoard = false,
                isWebViewJSDebggable = false,
                isTablet = true
              ).render()

            }


            if (webView != null) {
              webView.isVerticalScrollBarEnabled = false
              webView.isHorizontalScrollBarEnabled = false
              webView.isLongClickable = false

              // A generated id is needed because the overlay's RelativeLayout rules refer to the
              // widget by id.
              webView.id = View.generateViewId()
              // Drops the widget from a previous bind of this recycled holder before adding the
              // new one.
              container.removeAllViews()
              container.addView(webView)

              // transparent overlay on top of the widget so a tap opens the trackboard
              val webClickOverlay = View(AskApplication.context!!)
              // Aligning all four edges, with both the left/right and start/end rules, makes the
              // overlay cover the widget exactly.
              var layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
              )

              layoutParams
                .addRule(RelativeLayout.ALIGN_TOP, webView.id)
              layoutParams
                .addRule(RelativeLayout.ALIGN_BOTTOM, webView.id)
              layoutParams
                .addRule(RelativeLayout.ALIGN_LEFT, webView.id)
              layoutParams
                .addRule(RelativeLayout.ALIGN_START, webView.id)
              layoutParams
                .addRule(RelativeLayout.ALIGN_END, webView.id)
              layoutParams
                .addRule(RelativeLayout.ALIGN_RIGHT, webView.id)
              webClickOverlay.layoutParams = layoutParams
              container.addView(webClickOverlay)
              // Type 2 marks a tap on the widget overlay.
              webClickOverlay.setOnClickListener(TrackboardClickListener(trackboard, 2))
              // Runs once: it removes itself on the first layout change, then re-lays out the
              // overlay so its size follows the widget's measured bounds.
              container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                  p0: View?,
                  p1: Int,
                  p2: Int,
                  p3: Int,
                  p4: Int,
                  p5: Int,
                  p6: Int,
                  p7: Int,
                  p8: Int
                ) {
                  container.removeOnLayoutChangeListener(this)
                  webClickOverlay.requestLayout()
                }
              })
            }
            holder.background
              .setPadding(16.dpToPx(), 16.dpToPx(), 16.dpToPx(), 16.dpToPx())

          } else { // handled undetermined
            // Neither a value nor a track: shows the preview message if it matches, otherwise the
            // no-data text.
            val trackboardPreviewMessage =
              context?.getString(R.string.GRIDTRACK_SCREEN_CARD_NO_PREVIEW_MESSAGE)
            if (trackboard.displayValue.equals(trackboardPreviewMessage, true)) {
              holder.answerText.visibility = View.GONE
              holder.noPreviewText.visibility = View.VISIBLE
              holder.noPreviewText.text = trackboard.displayValue
              holder.webWidgetContainer.visibility = View.GONE
            } else {
              holder.noPreviewText.visibility = View.GONE
              holder.noDataFoundErrorText.visibility = View.VISIBLE
              holder.webWidgetContainer.visibility = View.GONE
            }

            if (uiRefreshStatus != null) {

              // In progress only when refreshStatus equals the in-progress filter string; any
              // other value shows no-data, and a null status shows loading.
              val isInProgress =
                uiRefreshStatus!!.refreshStatus != null && uiRefreshStatus!!.refreshStatus == context?.getString(
                  R.string.AUTOANALYSIS_LIST_FILTER_BY_IN_PROGRESS
                )

              if (!isInProgress) {
                holder.noDataFoundErrorText.text = context?.getString(R.string.CARD_NO_DATA_MESSAGE)
              } else {
                holder.noDataFoundErrorText.text = context?.getString(R.string.CARD_LOADING_MESSAGE)
              }
            } else {
              holder.noDataFoundErrorText.text = context?.getString(R.string.CARD_LOADING_MESSAGE)
            }
          }
        }

        // A preview flag overrides the branch above, showing noPreviewText with whatever text it
        // already holds.
        if (trackboard.isPreview == true) {
          holder.noPreviewText.visibility = View.VISIBLE
          holder.answerText.visibility = View.GONE
          holder.noDataFoundErrorText.visibility = View.GONE
        }

        // Runs after every insights branch, so the bottom padding always ends at 14dp, even in the
        // widget case that set 16dp.
        holder.background
          .setPadding(16.dpToPx(), 16.dpToPx(), 16.dpToPx(), 14.dpToPx())
      }

      // Grid names use the bare position, without transitionOffset.
      holder.cardView.transitionName = "MULTITRACKBOARD_CARD_TRANSITION$position"
      holder.trackTitleText.transitionName = "MULTITRACKBOARD_TITLE_TRANSITION$position"
      // Type 1 marks a tap on the grid card itself.
      holder.cardView.setOnClickListener(TrackboardClickListener(trackboard, 1))
    }
  }

  /**
   * The viewType argument is ignored; every holder matches the current listType.
   */
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    //inflate your layout and pass it to view holder
    return when (listType) {
      LIST_TYPE.LIST -> {
        val v: View = ViewInflater2.inflateView(
          parent.context,
          R.layout.multi_trackboard_list_item,
          parent,
          false,
          "from(context).inflate(R.…list_item, parent, false)"
        )
        // LIST and LOCKED_LIST inflate different layouts but share the same holder type.
        MultiTrackboardListHolder(v)
      }
      LIST_TYPE.LOCKED_LIST -> {
        val v: View = ViewInflater2.inflateView(
          parent.context,
          R.layout.multi_trackboard_locked_list_item,
          parent,
          false,
          "from(context).inflate(R.…list_item, parent, false)"
        )
        MultiTrackboardListHolder(v)
      }
      LIST_TYPE.GRID -> {
        val v: View = ViewInflater2.inflateView(
          parent.context,
          R.layout.multi_trackboard_grid_item,
          parent,
          false,
          "from(context).inflate(R.…grid_item, parent, false)"
        )
        MultiTrackboardGridHolder(v)
      }
    }
  }

  /**
   * Partial bind; empty payloads fall through to super, which performs the full two-argument bind.
   */
  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int,
    payloads: MutableList<Any>
  ) {
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, position, payloads)
    } else {
      for (pay in payloads) {
        // Every payload must be a Bundle, or this cast throws.
        val bundle = pay as Bundle
        for (key in bundle.keySet()) {
          // Keys are matched ignoring case; a missing name string becomes "".
          if (key.equals("IS_NAME_CHANGE_BUNDLE", true)) {
            if (holder is MultiTrackboardListHolder) {
              holder.trackboardTitle.text = bundle.getString(key, "")
            } else if (holder is MultiTrackboardGridHolder) {
              holder.trackTitleText.text = bundle.getString(key, "")
            }
          }

          if (key.equals("IS_LOCK_STATUS_CHANGE_BUNDLE", true)) {
            // Lock changes apply only to list holders; grid cards have no lock icon.
            if (holder is MultiTrackboardListHolder) {
              holder.lockStatusIcon.visibility =
                if (bundle.getBoolean(key)) View.VISIBLE else View.GONE
            }
          }

          if (key.equals("IS_LIST_CHANGE_BUNDLE", true)) {
            // super with payloads still runs the full bind, and later keys in the same bundle are
            // still applied afterwards.
            super.onBindViewHolder(holder, position, payloads)
          }
        }
      }
    }
  }

  enum class LIST_TYPE {
    LIST, GRID, LOCKED_LIST
  }

  interface IMultiTrackBoardInteractonListener {
    /**
     * Called when a trackboard is clicked.
     */
    fun onTrackboardAction(boardId: String?, title: String, type: LIST_TYPE, position: Int?)

    /**
     * Receives the unlocked-board count computed when the adapter is constructed.
     */
    fun onUnlockedCountChanged(unlockedCount: Int)
  }

  /**
   * type records where the tap came from: 0 for a list row, 1 for a grid card, 2 for the widget
   * overlay.
   */
  inner class TrackboardClickListener(
    private val trackboard: Trackboard, private val type:Int
  ) : View.OnClickListener {
    override fun onClick(view: View?) {
      // Always reports GRID as the list type whatever listType is, and passes "" for a null name.
      listener.onTrackboardAction(trackboard.id, trackboard.displayName ?: "", LIST_TYPE.GRID, type)
    }
  }

  companion object {
  }
}
