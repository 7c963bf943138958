/*
 * Reacts to focus changes for either a CuddleTextInputLayout or the search field of
 * AbstractMainActivity. The constructor fixes kind and owner, and onFocusChange casts owner back
 * according to kind.
 */
package app.focus

import ai.cuddle.AbstractMainActivity
import ai.cuddle.redesigncomponents.CuddleTextInputLayout
import ai.cuddle.sift.R
import android.view.View
import androidx.appcompat.widget.Toolbar

class TextFocusListener : View.OnFocusChangeListener {
    val kind: Int
    val owner: Any

    /**
     * Always kind 2, so focus changes take the activity branch.
     */
    constructor(activity: AbstractMainActivity) {
        kind = 2
        owner = activity
    }

    /**
     * Variant must be 0 or 1; any other value reaches the activity branch, where casting a layout
     * owner to AbstractMainActivity throws ClassCastException.
     */
    constructor(textInputLayout: CuddleTextInputLayout, variant: Int) {
        kind = variant
        owner = textInputLayout
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val layout = owner as CuddleTextInputLayout
                layout.onFocusChanged(hasFocus)
            }
            1 -> {
                val layout = owner as CuddleTextInputLayout
                layout.onFocusChanged(hasFocus)
            }
            else -> {
                val activity = owner as AbstractMainActivity
                // Compact mode follows hasFocus; the background, hint and hidden icon below are
                // applied the same way on gain and on loss.
                if (activity.askPresenter != null) activity.askPresenter!!.view.setCompact(hasFocus)
                val layoutParams = activity.mainBinding.searchBar.layoutParams as Toolbar.LayoutParams
                activity.mainBinding.searchBar.setBackgroundResource(R.drawable.drawable_ask_search_edit_background)
                activity.mainBinding.questionInput.hint = activity.getString(R.string.TRACK_WELCOME_SCREEN_ASK_BTN_TITLE)
                activity.mainBinding.searchIcon.visibility = View.GONE
            }
        }
    }
}
