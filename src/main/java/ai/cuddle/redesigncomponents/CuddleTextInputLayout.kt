/*
 * Builds the field in code as a vertical stack. On top is an EditText created with this view's own
 * attributes; under it is a red line, hidden until setErrorVisible shows it. Focus on the edit
 * text is mirrored into the container's activated state.
 */
package ai.cuddle.redesigncomponents

import android.content.Context
import android.util.AttributeSet
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

/** The app's text field: an edit text (its hint and input type from the layout) with an error line under it. */
class CuddleTextInputLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Built from the layout's attrs, so hint and input type set on this view apply to it; its id
     * is cleared so it does not repeat the container's id.
     */
    val passwordEditTextView: EditText = EditText(context, attrs)

    private val errorLine = View(context)

    init {
        orientation = VERTICAL
        passwordEditTextView.id = NO_ID
        addView(passwordEditTextView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        errorLine.setBackgroundColor(Color.RED)
        errorLine.visibility = GONE
        // Height is twice the density truncated to an integer; example: density 2.75 becomes 2,
        // giving a 4-pixel line.
        addView(errorLine, LayoutParams(LayoutParams.MATCH_PARENT, resources.displayMetrics.density.toInt() * 2))
        passwordEditTextView.setOnFocusChangeListener { _, hasFocus -> onFocusChanged(hasFocus) }
    }

    fun onFocusChanged(hasFocus: Boolean) {
        // Copies the edit text's focus into this container's activated state.
        isActivated = hasFocus
    }

    fun setErrorVisible(visible: Boolean) {
        errorLine.visibility = if (visible) VISIBLE else GONE
    }
}
