/*
 * Draws separators between the rows of a RecyclerView and paints a sticky section header at its
 * top. getItemOffsets reserves room above rows of view type 0, and onDraw fills that room with the
 * big divider while other neighbouring rows get the small one. After the dividers, onDraw asks the
 * StickyHeaderInterface which header belongs to the first visible row. It then inflates, binds,
 * measures and lays out that header and stores its height in headerHeight for getChildInContact.
 * When the row touching the header's bottom edge is itself a header, the sticky header is drawn
 * shifted up by that row; otherwise it is drawn at the top.
 */
package ai.cuddle.custom

import ai.cuddle.sift.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * stickyHeader may be null; then headerPosition falls back to 0, no layout id is found and no
 * header is drawn.
 */
class DiagnosticsDividerDecorator(context: Context, private var stickyHeader: StickyHeaderInterface?) :
    RecyclerView.ItemDecoration() {
    private var smallDivider: Drawable? = null
    private var bigDivider: Drawable? = null
    /**
     * Measured height of the header inflated in the current onDraw pass; getChildInContact reads
     * it, so onDraw sets it before calling that method.
     */
    private var headerHeight = 0

    init {
        smallDivider = ContextCompat.getDrawable(context, R.drawable.diagnostic_recyclerview_small_divider)
        bigDivider = ContextCompat.getDrawable(context, R.drawable.diagnostic_recyclerview_big_divider)
    }


    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION) {
            // The elvis binds before ==, so a missing adapter counts as view type 0. Example: view
            // types [0, 1, 1, 0] give a top gap as high as the big divider only at position 3, and
            // position 0 stays flush with the top.
            if (parent.adapter?.getItemViewType(position) ?: 0 == 0 && position != 0) {
                // items of view type 0, except the first one, get the big divider as their top offset
                outRect[0, bigDivider?.intrinsicHeight ?: 0, 0] = 0
            } else {
                (view.layoutParams as RecyclerView.LayoutParams).getViewLayoutPosition()
                // All other rows take no offset, so no space is reserved for the small divider.
                outRect[0, 0, 0] = 0
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        val lastChildPosition = childCount - 1
        // The loop stops before the last child, so the last visible row never gets a divider below
        // it.
        for (i in 0 until lastChildPosition) {
            var isNextItemBig = false
            val child = parent.getChildAt(i)//current view

            val currentAdapterPosition = parent.getChildAdapterPosition(child)
            // True when the current row is itself type 0; such a row never gets a small divider
            // below it.
            val currentItemAdapterType = currentAdapterPosition >= 0 &&
                    parent.adapter?.getItemViewType(currentAdapterPosition) == 0 //true for "big divider"

            val nextItemIndex = i + 1
            if (nextItemIndex <= lastChildPosition) {//next item (neighbour) exists
                val childPosition = parent.getChildAdapterPosition(parent.getChildAt(nextItemIndex))
                if (childPosition >= 0) {
                    isNextItemBig =
                        parent.adapter?.getItemViewType(childPosition) == 0   //true for "big divider"
                    // The big divider is painted below the current row, in the gap that
                    // getItemOffsets reserved above the next row. Example with types [0, 1, 1, 0]:
                    // child 2 paints the big divider under itself for child 3.
                    if (isNextItemBig) {
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin
                        val bottom = top + bigDivider?.intrinsicHeight!!
                        bigDivider?.setBounds(left, top, right, bottom)
                        bigDivider?.draw(c)
                    }
                }
            }
            // A small divider is drawn only between two rows that are both not type 0; with types
            // [0, 1, 1, 0] only child 1 gets one.
            if (!isNextItemBig && !currentItemAdapterType) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                val top = child.bottom + params.bottomMargin
                val bottom = top + smallDivider?.intrinsicHeight!!
                smallDivider?.setBounds(left, top, right, bottom)
                smallDivider?.draw(c)
            }
        }
        // An empty list has no first row, so no header is drawn.
        if (parent.getChildAt(0) == null) return
        val firstChild = parent.getChildAt(0)
        val firstChildPosition = parent.getChildAdapterPosition(firstChild)

        if (firstChildPosition != RecyclerView.NO_POSITION) {
            // The header comes from whatever position the interface maps the top visible row to,
            // and it is inflated anew on every draw pass.
            val headerPosition = stickyHeader?.getHeaderPositionForItem(firstChildPosition) ?: 0
            val layoutId = stickyHeader?.getHeaderLayout(headerPosition)
            val headerView =
                layoutId?.let {
                    LayoutInflater.from(parent.context)
                        .inflate(it, parent, false)
                }
            if (headerView != null) {
                stickyHeader?.bindHeaderData(headerView, headerPosition)
            }
            if (headerView != null) {
                // The width spec is built from the parent's width less its horizontal padding and
                // the header's own layout width, while the height is unbounded, so the header
                // takes its natural height.
                headerView.measure(
                    ViewGroup.getChildMeasureSpec(
                        View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                        parent.paddingLeft + parent.paddingRight, headerView.layoutParams.width
                    ),
                    ViewGroup.getChildMeasureSpec(
                        View.MeasureSpec.makeMeasureSpec(
                            parent.height,
                            View.MeasureSpec.UNSPECIFIED
                        ), parent.paddingTop + parent.paddingBottom, headerView.layoutParams.height
                    )
                )
                headerHeight = headerView.measuredHeight
                headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)

                val childInContact: View? = null
                // The header is laid out at (0, 0), so its bottom equals headerHeight and marks
                // the line where a following row meets it.
                val contactPoint = headerView.bottom

                var childInContact2: View? = null
                childInContact2 = getChildInContact(
                    parent,
                    contactPoint,
                    headerPosition,
                    childInContact2
                )

                // Only a header row in contact pushes the sticky header up; an ordinary row leaves
                // it in place.
                if (childInContact2 != null && (childInContact2.let { stickyHeader?.isHeader(parent.getChildAdapterPosition(it)) } == true)) {
                    moveHeader(c, headerView, childInContact2)
                    return
                }

                // childInContact is null here, so drawHeader paints the header at the top with no
                // shift.
                drawHeader(c, headerView, childInContact)
            }
        }

    }

    /**
     * Returns the first child, in child order, whose vertical span covers contactPoint, or the
     * passed-in childInContact if none does. Header rows that start below the top are treated as
     * if they were headerHeight tall, so a short header row makes contact earlier. Example:
     * headerHeight 120 and a header row from top 10 to bottom 90 give a tolerance of 40. The row
     * then reaches 130 > 120 and is returned; without the tolerance it would be skipped.
     */
    private fun getChildInContact(
        parent: RecyclerView,
        contactPoint: Int,
        currentHeaderPos: Int,
        childInContact: View?
    ): View? {
        var childInContact1 = childInContact
        for (i in 0 until parent.childCount) {
            var heightTolerance = 0
            val child = parent.getChildAt(i)
            if (currentHeaderPos != i) {
                val isChildHeader =
                    stickyHeader?.let { parent.getChildAdapterPosition(child) }
                        ?.let { it ->
                            stickyHeader?.isHeader(
                                it
                            )
                        }
                if (isChildHeader == true) {
                    heightTolerance = headerHeight - child.height
                }
            }
            var childBottomPosition: Int = if (child.top > 0) {
                child.bottom + heightTolerance
            } else {
                child.bottom
            }
            if (childBottomPosition > contactPoint) {
                if (child.top <= contactPoint) {
                    childInContact1 = child
                    break
                }
            }
        }
        return childInContact1
    }

    /**
     * Draws the sticky header pushed up by the next header.
     * @param c        Canvas to draw the view into.
     * @param view     View to move.
     * @param nextView The first header after the current sticky header.
     */
    private fun moveHeader(c: Canvas, view: View?, nextView: View) {
        view?.let {
            val dx = 0
            // Moves the header so that its bottom sits on the next header's top. Example: header
            // height 100 and next top 60 give dy = -40, so 40 pixels of the header slide above the
            // list.
            val dy = nextView.top - it.height
            // save and restore keep the translation from affecting later drawing on the same
            // canvas.
            c.save()
            c.translate(dx.toFloat(), dy.toFloat())
            view.draw(c)
            c.restore()
        }
    }


    /**
     * Draws the header onto the canvas and transforms it.
     *
     * @param c     Canvas to draw the view into.
     * @param view  View to transform and draw.
     * @param next  The next sibling View.
     */
    private fun drawHeader(c: Canvas, view: View?, next: View?) {
        view?.let {
            val dx = 0
            // With no next view, dy is 0 and the header is drawn where it was laid out, at the
            // top.
            val dy = next?.top?.minus(it.height) ?: 0
            c.save()
            c.translate(dx.toFloat(), dy.toFloat())
            view.draw(c)
            c.restore()
        }
    }
}
