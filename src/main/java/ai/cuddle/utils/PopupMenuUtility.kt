/*
 * Maps the text of an answer card's bottom-sheet option to its decoration by comparing that text,
 * ignoring case, with the option strings in the context's resources. Each getter returns null when
 * the context is null or the option matches none of the strings it checks, so a caller can show
 * the option plain. The Menu and Title getters only delegate, so the same option gives the same
 * icon or text through either name.
 */
package ai.cuddle.utils

import ai.cuddle.sift.R
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Icon, subtitle and badge of a card option, looked up by the option's text. */
object PopupMenuUtility {

    /**
     * The option is compared with the resolved display text, so it must be in the context's
     * language. A null option never matches.
     */
    private fun matches(context: Context, option: String?, resId: Int): Boolean =
        option != null && option.equals(context.getString(resId), ignoreCase = true)

    @JvmStatic
    fun getIcon(context: Context?, option: String?): Drawable? {
        if (context == null) return null
        // An option with no icon leaves the method with null before any drawable is loaded.
        val icon = when {
            matches(context, option, R.string.ASK_CARD_OPTION_BOTTOMSHEET_ADD_TO_BOARD) -> R.drawable.ic_menu_add_to_board
            matches(context, option, R.string.ASK_CARD_OPTION_BOTTOMSHEET_REMOVE_FROM_BOARD) -> R.drawable.ic_menu_remove_from_board
            matches(context, option, R.string.ASK_CARD_OPTION_BOTTOMSHEET_EDIT_ANSWER) -> R.drawable.ic_menu_edit_answer
            matches(context, option, R.string.ASK_CARD_OPTION_BOTTOMSHEET_FOLLOW) -> R.drawable.ic_menu_follow
            matches(context, option, R.string.ASK_CARD_OPTION_BOTTOMSHEET_UNFOLLOW) -> R.drawable.ic_menu_unfollow
            else -> return null
        }
        return ContextCompat.getDrawable(context, icon)
    }

    @JvmStatic
    fun getLabel(context: Context?, option: String?): String? {
        if (context == null) return null
        // Only the follow and unfollow options carry a second line of text.
        return when {
            matches(context, option, R.string.ASK_CARD_OPTION_BOTTOMSHEET_FOLLOW) -> context.getString(R.string.FOLLOW_SUBTITLE)
            matches(context, option, R.string.ASK_CARD_OPTION_BOTTOMSHEET_UNFOLLOW) -> context.getString(R.string.ASK_CARD_ALERT_UNFOLLOW_MESSAGE)
            else -> null
        }
    }

    @JvmStatic
    fun getBadge(context: Context?, option: String?): Drawable? {
        // Only the follow option gets a badge.
        if (context == null || !matches(context, option, R.string.ASK_CARD_OPTION_BOTTOMSHEET_FOLLOW)) return null
        return ContextCompat.getDrawable(context, R.drawable.ic_menu_badge)
    }

    /**
     * Same result as getIcon.
     */
    @JvmStatic
    fun getMenuIcon(context: Context?, option: String?): Drawable? = getIcon(context, option)

    @JvmStatic
    fun getMenuLabel(context: Context?, option: String?): String? = getLabel(context, option)

    @JvmStatic
    fun getTitle(context: Context?, option: String?): String? = getLabel(context, option)
}
