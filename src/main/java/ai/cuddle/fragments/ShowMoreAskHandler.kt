/*
 * Serves ShowMoreAskFragment in three roles. It is an RxJava consumer for share errors, a scroll
 * listener that extends or shrinks the bottom panel, and a mapper that turns option strings into
 * popup menu items.
 */
package ai.cuddle.fragments

import ai.cuddle.ErrorLogHelper
import ai.cuddle.utils.CustomMenuItem
import ai.cuddle.utils.PopupMenuUtility
import android.view.View
import androidx.core.widget.NestedScrollView
import com.annimon.stream.function.Function
import io.reactivex.functions.Consumer

public class ShowMoreAskHandler(
    private val fragment: ShowMoreAskFragment,
    kind: Int,
) : Consumer<Any>, NestedScrollView.OnScrollChangeListener, Function<Any, Any> {
    public override fun accept(o: Any) {
        val throwable = o as Throwable
        ErrorLogHelper.logError(
            throwable, StringBuilder()
                .append("SHARE issue in sharing "), "",
        )
        // On a share failure the error is logged, and both the share loader and the share icon are
        // hidden.
        fragment.binding.shareLoader.setVisibility(View.GONE)
        fragment.binding.shareIcon.setVisibility(View.GONE)
    }

    override fun onScrollChange(
        scrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int,
    ) {
        // While pills load, the panel always shrinks. Otherwise, with scrollThreshold 300, scrollY
        // 301 extends it and 300 shrinks it; a null or zero threshold leaves it as it is.
        if (fragment.binding.pillsContainer.pillsLoader.getVisibility() == View.VISIBLE) {
            fragment.binding.bottomPanel.shrink()
        } else {
            if ((fragment.scrollThreshold ?: 0) > 0) {
                if (scrollView.getScrollY() > (fragment.scrollThreshold ?: 0)) fragment.binding.bottomPanel
                    .extend() else fragment.binding.bottomPanel.shrink()
            }
        }
    }

    override fun apply(o: Any): Any {
        val option: String = o as String
        // The icon and the label are both looked up from PopupMenuUtility using the same option
        // string.
        return CustomMenuItem(
            PopupMenuUtility.getMenuIcon(fragment.getContext(), option),
            option, PopupMenuUtility.getMenuLabel(
                fragment.getContext(),
                option
            )
        )
    }
}
