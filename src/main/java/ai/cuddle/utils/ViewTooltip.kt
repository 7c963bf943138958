/*
 * Shows a styled view beside an anchor in a PopupWindow and keeps every shown tooltip in a shared
 * list. A caller gets one from attachTo, sets up tooltipView, then calls show. show applies the
 * style, measures the view, places the popup and adds the tooltip to the list. A tap, close or
 * dismissAll dismisses the popup, and its dismiss listener removes the tooltip from the list.
 */
package ai.cuddle.utils

import ai.cuddle.MultiTargetRunnable
import ai.cuddle.adapters.DispatchingClickListener
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A tooltip shown beside a view, in a popup window: a text or a custom view on a rounded,
 * coloured background. A tap on it closes it; [dismissAll] closes every open one.
 */
class ViewTooltip private constructor(private val anchor: View) {

    enum class Position { LEFT, RIGHT, TOP, BOTTOM }

    /**
     * The colour, corner, arrow, shadow and position setters only store values, which applyStyle
     * reads inside show, so they must be called before show to take effect.
     */
    val tooltipView = TooltipView(anchor.context, this)
    private var popup: PopupWindow? = null

    fun show(): TooltipView {
        val window = PopupWindow(tooltipView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.isOutsideTouchable = true
        // Removes the tooltip from open however the popup is dismissed.
        window.setOnDismissListener { open.remove(this) }
        // Style comes first because the padding it sets is part of the measured size used for the
        // offsets.
        tooltipView.applyStyle()
        tooltipView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = tooltipView.measuredWidth
        val height = tooltipView.measuredHeight
        // Offsets are from the anchor's bottom-left corner. For an anchor of 100x40 and a tooltip
        // of 80x30, RIGHT gives (100, -35), which centres the tooltip on the anchor's height. TOP
        // gives (10, -70), so the tooltip ends at the anchor's top edge. BOTTOM gives (10, 0),
        // just below it.
        val (x, y) = when (tooltipView.position) {
            Position.RIGHT -> Pair(anchor.width, -(anchor.height + height) / 2)
            Position.LEFT -> Pair(-width, -(anchor.height + height) / 2)
            Position.TOP -> Pair((anchor.width - width) / 2, -(anchor.height + height))
            Position.BOTTOM -> Pair((anchor.width - width) / 2, 0)
        }
        // Hidden until TooltipView.runPostedAction makes it visible again.
        tooltipView.visibility = View.INVISIBLE
        window.showAsDropDown(anchor, x, y, Gravity.START)
        popup = window
        open.add(this)
        tooltipView.post(MultiTargetRunnable(tooltipView))
        return tooltipView
    }

    fun close() {
        popup?.dismiss()
        popup = null
    }

    /** The tooltip's content and look. */
    class TooltipView(context: Context, private val tooltip: ViewTooltip) : FrameLayout(context) {
        private val textView = TextView(context)
        private var color = 0xFF1F2430.toInt()
        private var corner = 0
        private var arrowHeight = 0
        private var arrowWidth = 0
        private var withShadow = true
        var position = Position.BOTTOM
            private set

        init {
            textView.setTextColor(0xFFFFFFFF.toInt())
            addView(textView)
            setOnClickListener(DispatchingClickListener(this))
        }

        fun setWithShadow(withShadow: Boolean) {
            this.withShadow = withShadow
        }

        fun setCustomView(view: View) {
            removeAllViews()
            addView(view)
        }

        fun setColor(color: Int) {
            this.color = color
        }

        fun setCorner(corner: Int) {
            this.corner = corner
        }

        fun setText(text: String) {
            textView.text = text
        }

        fun setArrowHeight(height: Int) {
            arrowHeight = height
        }

        fun setArrowWidth(width: Int) {
            arrowWidth = width
        }

        fun setPosition(position: Position) {
            this.position = position
        }

        internal fun applyStyle() {
            background = GradientDrawable().apply {
                setColor(color)
                cornerRadius = corner.toFloat()
            }
            // Shadow depth follows arrowHeight, so an arrowHeight of 0 gives no shadow even when
            // the shadow is enabled.
            elevation = if (withShadow) arrowHeight.toFloat() else 0f
            // Equal padding on all sides: arrowHeight 8 and arrowWidth 12 give 12 px on each side.
            val padding = maxOf(arrowHeight, arrowWidth)
            setPadding(padding, padding, padding, padding)
        }

        companion object {
            /** Shows the view once the popup has laid it out. */
            @JvmStatic
            fun runPostedAction(view: TooltipView) {
                view.visibility = View.VISIBLE
            }

            @JvmStatic
            fun onTooltipClicked(view: TooltipView, clicked: View) {
                view.tooltip.close()
            }
        }
    }

    companion object {
        /**
         * Tooltips currently shown: show adds them and each popup's dismiss listener removes them.
         */
        private val open = ArrayList<ViewTooltip>()

        @JvmStatic
        fun attachTo(view: View): ViewTooltip = ViewTooltip(view)

        @JvmStatic
        fun dismissAll() {
            // Iterates over a copy because each close triggers a dismiss listener that removes
            // from open.
            ArrayList(open).forEach { it.close() }
            open.clear()
        }
    }
}
