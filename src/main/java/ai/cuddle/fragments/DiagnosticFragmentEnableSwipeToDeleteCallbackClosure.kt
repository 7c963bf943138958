/*
 * Turns a left swipe on a diagnostic alert row into a revealed red delete button, and sends a tap
 * on that button to the fragment's deleteAlerts. ItemTouchHelper drives onChildDraw and onSwiped:
 * onChildDraw paints the button, and onSwiped records swipedPosition. The touch listener set up in
 * init then forwards taps over the button strip to a GestureDetector. The detector's confirmed
 * single tap looks up the alert list at swipedPosition. Because init reads the fragment's context
 * and binding, the object must be built after the fragment's view exists.
 */
package ai.cuddle.fragments

import ai.cuddle.adapters.holders.DiagnosticSectionViewHolder
import ai.cuddle.adapters.holders.DiagnosticViewHolder
import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.models.alert.AlertMinifiedResponse
import ai.cuddle.models.alert.AlertSectionHeader
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import org.threeten.bp.LocalDate

class DiagnosticFragmentEnableSwipeToDeleteCallbackClosure(private val fragment: DiagnosticFragment) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
    /**
     * Width of the revealed button in pixels. onChildDraw uses it to scale how far the row slides,
     * and onSwiped uses it to reset the swipe threshold.
     */
    private val buttonWidth = Utility.dpToPx(56)
    private var gestureDetector: GestureDetector? = null
    /**
     * ItemTouchHelper reads this as a fraction of the row width that a drag must pass before a
     * swipe counts. onSwiped replaces it.
     */
    private var swipeThreshold = 0.5f
    /**
     * Adapter position of the row whose button is open. A negative value means no row is open, and
     * the touch listener then ignores every event.
     */
    private var swipedPosition = -1

     init {
        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            // The detector calls this only after it has seen both the down and up events and ruled
            // out a double tap. The guard in onTouch means swipedPosition is non-negative by the
            // time it runs.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                val alertItems = fragment.nudgesViewModel.alertItems.value!!
                // A single alert row deletes just its own id, and null is passed in place of a
                // section title.
                if (alertItems[swipedPosition] is AlertMinifiedResponse) {
                    val alert = alertItems[swipedPosition] as AlertMinifiedResponse
                    val id = alert.id!!
                    fragment.deleteAlerts(id,swipedPosition,null)

                } else if (alertItems[swipedPosition] is AlertSectionHeader) {
                    val alertSectionHeader = alertItems[swipedPosition] as AlertSectionHeader
                    // A section header deletes every uncleared alert from its day, passed as one
                    // comma-separated id string.
                    var ids ="";
                    val dateInstance = alertSectionHeader.date!!
                    fragment.nudgesViewModel.alertItems.value!!.forEachIndexed { index, it ->
                        if (it is AlertMinifiedResponse){
                            val calendar =
                                Calendar.getInstance()
                            calendar.setTime(it.createdTimeDateForGrouping)
                            // Calendar months start at 0, so adding 1 gives LocalDate's 1-based
                            // month. For example, a March date reads 2 and becomes 3.
                            val responseDate =
                                LocalDate.of(
                                    calendar.get(Calendar.YEAR),
                                    calendar.get(Calendar.MONTH)+1,
                                    calendar.get(Calendar.DATE)
                                )
                            // Only alerts on the header's date whose cleared flag is null or false
                            // are collected. Alerts already marked cleared are left out.
                            if (responseDate == dateInstance && (it.cleared==null || !it.cleared!!)){
                                ids = "$ids${it.id},"
                            }
                        }
                    }
                    // Strips the trailing comma, so "12,15," becomes "12,15". When nothing
                    // matched, ids stays empty and is still passed to deleteAlerts.
                    if(ids.endsWith(",")){
                        ids = ids.substring(0,ids.lastIndexOf(","))
                    }
                    fragment.deleteAlerts(ids,swipedPosition,alertSectionHeader.title)
                }
                LoggerUtility.logInfo("Delete", "delete clicked $swipedPosition")
                return true
            }
        }
        gestureDetector =
            GestureDetector(fragment.context, gestureListener)
        fragment.binding.listView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
                if (swipedPosition < 0) return false
                val point = Point(motionEvent.rawX.toInt(), motionEvent.rawY.toInt())
                // The row is looked up by position on each event. If it is not on screen,
                // swipedItem is null, rect stays empty and the width is 0.
                val swipedViewHolder = fragment.binding.listView?.findViewHolderForAdapterPosition(
                    swipedPosition
                )
                val swipedItem = swipedViewHolder?.itemView
                val rect = Rect()
                swipedItem?.getGlobalVisibleRect(rect)
                val itemWidth = (swipedItem?.width ?: 0).toFloat()

                // Taps are only handled over the revealed delete area at the end of the row
                val layoutStart =
                    (itemWidth - fragment.iconSize - fragment.iconMargin * 2).toInt()
                // The detector needs both the down and up events to recognise a tap. Cancel and
                // any other actions are not forwarded.
                if (motionEvent.action == MotionEvent.ACTION_DOWN || motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_MOVE) {
                    // The vertical bounds come from the row's on-screen rect, and the horizontal
                    // cut-off comes from its width. For width 1080, iconSize 72 and iconMargin 24,
                    // only x above 960 counts.
                    if (rect.top < point.y && rect.bottom > point.y && point.x > layoutStart) {
                        gestureDetector!!.onTouchEvent(motionEvent)
                    }
                }
                // Returning false leaves every event to the RecyclerView and ItemTouchHelper, so
                // scrolling and swiping keep working.
                return false
            }
        })
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return swipeThreshold
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Rows cannot be dragged, so every move is refused.
        return false
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        var swipeDX = dX
        val pos = viewHolder.adapterPosition
        // NO_POSITION (-1) means the row has no adapter position. Recording it closes the button
        // for the touch listener, and the early return skips all drawing, including super's
        // translation.
        if (pos < 0) {
            swipedPosition = pos
            return
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val itemView = viewHolder.itemView
            // Despite its name, width is half the row height. textVerticalCenter is therefore the
            // row's vertical midpoint, where the icon is centred.
            val height = itemView.bottom - itemView.top.toFloat()
            val width = height / 2
            val textVerticalCenter = itemView.top + width
            fragment.backgroundPaint.color = Color.parseColor("#ffffff")
            fragment.backgroundPaint.alpha = fragment.backgroundAlpha
            if (dX < 0) {
                fragment.deletePaint.color = Color.parseColor("#e03724")
                // The row slides only buttonWidth/itemWidth of the finger's travel. With width
                // 1080, buttonWidth 168 and dX -540, swipeDX is -84.
                swipeDX = dX * buttonWidth / itemView.width
                // The red rect spans the full raw dX, while the row itself is moved only by
                // swipeDX.
                val buttonRect = RectF(
                    (itemView.right + dX).toFloat(),
                    itemView.top.toFloat(),
                    itemView.right.toFloat(),
                    itemView.bottom.toFloat()
                )
                canvas.drawRect(buttonRect, fragment.deletePaint)
                val deleteIcon: Bitmap = BitmapFactory.decodeResource(
                    fragment.resources,
                    R.drawable.ic_notification_delete
                )
                // The icon box is pinned iconMargin/2 from the right edge, extended 6dp further
                // left and raised 3dp at the top. This makes it iconSize+6dp wide by iconSize+3dp
                // tall around the midpoint.
                val iconRect = RectF(
                    itemView.right - fragment.iconSize - (fragment.iconMargin / 2f + Utility.dpToPx(
                        6
                    )),
                    textVerticalCenter - fragment.iconSize / 2f - Utility.dpToPx(
                        3
                    ),
                    itemView.right - fragment.iconMargin / 2f,
                    fragment.iconSize / 2f + textVerticalCenter
                )
                canvas.drawBitmap(deleteIcon, null, iconRect, fragment.deletePaint)
            }
        }
        // super applies swipeDX as the row's translation, which keeps the row's slide limited to
        // the button's width.
        super.onChildDraw(
            canvas, recyclerView, viewHolder, swipeDX, dY,
            actionState, isCurrentlyActive
        )
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Records the row so that later taps over its button can find it.
        swipedPosition = viewHolder.adapterPosition
        // The threshold is a fraction of the row width, so 0.5×buttonWidth (84 for a 168px button)
        // means a drag of 84 row widths. It is never set back, so this applies to every later
        // swipe on any row.
        swipeThreshold = 0.5f * buttonWidth
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Only the two diagnostic holder types can be swiped, and only to the left. Every other
        // row gets 0 and does not move.
        return if (viewHolder is DiagnosticViewHolder || viewHolder is DiagnosticSectionViewHolder) {
            makeMovementFlags(0, ItemTouchHelper.LEFT)
        } else 0
    }

    /**
     * Callback method for swipe escape velocity.
     * You can customize the escape velocity for swipes by the factor. Example, setting 0.1f
     * allows for a faster swipe.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        return .1f * defaultValue
    }

    override fun getSwipeVelocityThreshold(defaultValue: Float): Float {
        // ItemTouchHelper caps the measured fling speed at this value before comparing it with the
        // escape velocity. Five times the default lets faster flings count at their full speed.
        return 5f * defaultValue
    }
}
