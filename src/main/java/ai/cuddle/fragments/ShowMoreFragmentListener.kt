/*
 * Bundles three callbacks for ShowMoreFragment in one object: a scroll listener that shows or
 * hides the scroll-to-top button, an Rx error consumer for the share flow, and a mapper that turns
 * a menu key string into a CustomMenuItem.
 */
package ai.cuddle.fragments

import ai.cuddle.ErrorLogHelper
import ai.cuddle.utils.CustomMenuItem
import ai.cuddle.utils.PopupMenuUtility
import android.view.View
import androidx.core.widget.NestedScrollView
import com.annimon.stream.function.Function
import io.reactivex.functions.Consumer

class ShowMoreFragmentListener(
    val fragment: ShowMoreFragment,
    id: Int
) : NestedScrollView.OnScrollChangeListener, Consumer<Throwable>, Function<String, CustomMenuItem> {

    override fun onScrollChange(
        nestedScrollView: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val showMoreFragment = this.fragment
        // While the empty state is visible the button stays hidden, and a null or non-positive
        // threshold leaves the button untouched. Otherwise the button shows only above the
        // threshold: with a threshold of 600 it shows at 601 and hides at 600.
        if (showMoreFragment.binding.emptyStateLayout.emptyStateContainer.visibility == View.VISIBLE) {
            showMoreFragment.binding.scrollToTopButton.hide()
        } else if ((showMoreFragment.scrollThreshold ?: 0) > 0) {
            if (nestedScrollView.scrollY > (showMoreFragment.scrollThreshold ?: 0)) {
                showMoreFragment.binding.scrollToTopButton.show()
                return
            }
            showMoreFragment.binding.scrollToTopButton.hide()
        }
    }

    override fun accept(throwable: Throwable) {
        val showMoreFragment = this.fragment
        // The loader and overlay are hidden after logging, so a failed share no longer covers the
        // screen.
        ErrorLogHelper.logError(throwable, StringBuilder().append("SHARE issue in sharing "), "")
        showMoreFragment.binding.shareLoader.visibility = View.GONE
        showMoreFragment.binding.shareOverlay.visibility = View.GONE
    }

    override fun apply(s: String): CustomMenuItem {
        val fragment = this.fragment
        // The key s is passed unchanged as the middle argument and also selects the icon and the
        // title through the fragment's context.
        return CustomMenuItem(
            PopupMenuUtility.getIcon(fragment.context, s),
            s,
            PopupMenuUtility.getTitle(fragment.context, s)
        )
    }
}
