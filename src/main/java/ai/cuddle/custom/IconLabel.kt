package ai.cuddle.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView

/** The word beside an image button that the code shows and hides: it follows the view named by android:labelFor. */
class IconLabel(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs),
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Run once on attach so the label matches the icon before the first layout pass.
        viewTreeObserver.addOnGlobalLayoutListener(this)
        onGlobalLayout()
    }

    override fun onDetachedFromWindow() {
        // Removed on detach so the tree observer no longer holds a detached label.
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDetachedFromWindow()
    }

    override fun onGlobalLayout() {
        // Only the direct parent is searched. With no parent or no matching view, the label keeps
        // its visibility.
        val icon = (parent as? View)?.findViewById<View>(labelFor) ?: return
        // Copied only when they differ, so once they match a layout pass changes nothing.
        if (visibility != icon.visibility) visibility = icon.visibility
    }
}
