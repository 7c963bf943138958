/*
 * Shows an explore group as a title over a row of fixed-width ExploreView cards, one per query,
 * added to cardContainer from the explore_carousal_view layout. The title hides when the group has
 * no name. Cards are bound with a null callback, and getSelected always returns an empty set.
 */
package ai.cuddle.custom.explore

import ai.cuddle.models.answer.explore.GroupResponseVO
import ai.cuddle.models.answer.explore.GroupVO
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/** An explore group shown as a horizontal carousel of answer cards. */
class ExploreCarousalViewNew @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IExploreCustomView {

    var groupVO: GroupVO? = null
    private val titleView: TextView
    private val cardContainer: LinearLayout

    init {
        orientation = VERTICAL
        inflate(context, R.layout.explore_carousal_view, this)
        titleView = findViewById(R.id.titleText)
        cardContainer = findViewById(R.id.cardContainer)
    }

    override fun bindGroup(
        group: GroupVO,
        position: Int,
        parentView: ViewGroup,
        source: String,
        isForced: Boolean,
        explorable: Any,
        groupResponse: GroupResponseVO?,
        canLoadMore: Boolean,
        isPrefetch: Boolean
    ) {
        groupVO = group
        val name = group.groupDetail?.name
        titleView.text = name
        titleView.visibility = if (name.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Cards are appended on each bind; earlier ones are not cleared.
        for (queryVO in group.queries ?: listOf()) {
            val card = ExploreView(context)
            card.bind(queryVO, group, source, null)
            // Each card is 260dp wide with a 12dp end margin, converted to this device's pixels.
            val lp = LayoutParams(Utility.dpToPx(260), LayoutParams.WRAP_CONTENT)
            lp.marginEnd = Utility.dpToPx(12)
            cardContainer.addView(card, lp)
        }
    }

    override fun getSelected(): Set<String> {
        return emptySet()
    }

    override fun setSelectionMode(selectionMode: Boolean) {
        // Not in use
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
