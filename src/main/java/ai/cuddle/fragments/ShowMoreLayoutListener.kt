/*
 * Runs work after each layout pass of the view tree it is registered on, choosing the work by the
 * owner type its constructors allow. The two show-more fragments record their relative layout's
 * measured height, the login activity works out whether the soft keyboard is showing, and a plain
 * view just redraws.
 */
package ai.cuddle.fragments

import ai.cuddle.BuildConfig
import ai.cuddle.sift.activities.CuddleLoginActivity
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.View

class ShowMoreLayoutListener private constructor(
    private val owner: Any
) : ViewTreeObserver.OnGlobalLayoutListener {

    constructor(owner: ShowMoreAskFragment) : this(owner as Any)

    constructor(owner: ShowMoreFragment) : this(owner as Any)

    constructor(owner: CuddleLoginActivity) : this(owner as Any)

    constructor(owner: View) : this(owner as Any)

    override fun onGlobalLayout() {
        when (owner) {
            is ShowMoreAskFragment -> {
                owner.relativeLayoutHeight = owner.binding.relativeLayout?.measuredHeight
            }
            is ShowMoreFragment -> {
                owner.relativeLayoutHeight = owner.binding.relativeLayout?.measuredHeight
            }
            is CuddleLoginActivity -> {
                with(owner) {
                    if (!BuildConfig.initialized.get()) {
                        val rect = Rect()
                        getBinding().rootView?.getWindowVisibleDisplayFrame(rect)
                        // If the root view is missing, both values are null and no visibility
                        // callback is made.
                        val screenHeight = getBinding().rootView?.rootView?.height
                        // The keyboard height is the root view's height minus the bottom of the
                        // visible window frame. For example, a height of 2000 with a frame bottom
                        // of 1600 gives 400, which beats the 300 threshold and reports visible,
                        // while a bottom of 1900 gives 100 and reports hidden.
                        val keypadHeight = screenHeight?.let { it - rect.bottom }
                        // The keyboard counts as open when it covers more than 15% of the screen.
                        if (screenHeight != null && keypadHeight != null) {
                            if (keypadHeight > screenHeight * 0.15) {
                                this.onKeyboardVisibilityChanged(true)
                            }
                            else {
                                this.onKeyboardVisibilityChanged(false)
                            }
                        }
                    }
                }
            }
            is View -> {
                owner.invalidate()
            }
        }
    }

}
