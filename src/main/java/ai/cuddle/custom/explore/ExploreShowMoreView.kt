package ai.cuddle.custom.explore

import ai.cuddle.sift.R

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** The last item of an explore carousel: "Show more", which asks the group's next answers. */
class ExploreShowMoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val showMoreText: TextView = TextView(context)

    init {
        gravity = Gravity.CENTER
        showMoreText.setText(R.string.explore_show_more)
        addView(showMoreText)
    }
}
