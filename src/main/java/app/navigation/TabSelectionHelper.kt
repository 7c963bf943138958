package app.navigation

import android.content.Context

/** Compares a tab title with the title of the tab named by a string resource. */
object TabSelectionHelper {
    fun isCurrentTab(context: Context, tabTitleRes: Int, currentTabTitle: String?, ignoreCase: Boolean): Boolean =
        context.getString(tabTitleRes).equals(currentTabTitle, ignoreCase)
}
