/*
 * Wraps a single ProgressBar in a FrameLayout; startLoading and stopLoading only switch its
 * visibility, and GONE also frees its space.
 */
package ai.cuddle.redesigncomponents

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar

/** The app's loading indicator, shown while a request is running. */
class UIInteractiveLoader(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The bar is visible from creation until stopLoading is called.
     */
    private val progressBar = ProgressBar(context)

    init {
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun startLoading() {
        progressBar.visibility = VISIBLE
    }

    fun stopLoading() {
        progressBar.visibility = GONE
    }
}
