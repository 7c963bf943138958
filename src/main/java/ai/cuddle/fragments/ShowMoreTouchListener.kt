/*
 * Lets a pinch or other multi-finger gesture inside a show-more fragment reach its target instead
 * of being taken by the surrounding scroll container. When another finger goes down, WidgetUtil
 * decides from the key whether the container may intercept, and when one lifts, interception is
 * allowed again. Only the two show-more fragment types can be passed in, through the public
 * constructors.
 */
package ai.cuddle.fragments

import ai.cuddle.utils.WidgetUtil
import android.view.MotionEvent
import android.view.View

class ShowMoreTouchListener private constructor(
    private val fragment: Any,
    private val key: String
) : View.OnTouchListener {

    constructor(fragment: ShowMoreAskFragment, key: String) : this(fragment as Any, key)

    constructor(fragment: ShowMoreFragment, key: String) : this(fragment as Any, key)

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (fragment) {
            is ShowMoreAskFragment -> {
                when (event.actionMasked) {
                    // ACTION_POINTER_DOWN and ACTION_POINTER_UP fire only for extra fingers, so
                    // single-finger scrolling is left as it is.
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        fragment.binding.scrollContainer.requestDisallowInterceptTouchEvent(
                            WidgetUtil.shouldDisallowIntercept(
                                key
                            )
                        )
                    }
                    MotionEvent.ACTION_POINTER_UP -> {
                        fragment.binding.scrollContainer.requestDisallowInterceptTouchEvent(false)
                    }
                    else -> {
                        // No Action implementation
                    }
                }
            }
            is ShowMoreFragment -> {
                when (event.actionMasked) {
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        fragment.binding.scrollContainer.requestDisallowInterceptTouchEvent(
                            WidgetUtil.shouldDisallowIntercept(
                                key
                            )
                        )
                    }
                    MotionEvent.ACTION_POINTER_UP -> {
                        fragment.binding.scrollContainer.requestDisallowInterceptTouchEvent(false)
                    }
                    else -> {
                        // No Action implementation
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }

}
