/*
 * Card view that inflates its layout, adds it as a child, and then wires the okay button and fills
 * in the remaining-count text.
 */
package ai.cuddle.custom

import ai.cuddle.databinding.BusinessAreasFollowLimitViewBinding
import ai.cuddle.sift.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

class TrackReinforcementCardView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0,
                                                           var clickListener: View.OnClickListener? = null, var count: Int = 0)
    : RelativeLayout(context, null, defStyle) {

    /**
     * Inflated without attaching, so the init block adds the root itself.
     */
    val binding: BusinessAreasFollowLimitViewBinding = BusinessAreasFollowLimitViewBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        false)

    init {
        addView(binding.root)
    }

    /**
     * Runs for every child added, including the root added in init. Because clickListener and
     * count are read here, changing them later has no effect until another child is added.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)

        binding.okayBtnBusinessAreasFollowLimitView.setOnClickListener(clickListener)
        binding.countLeftLimit.setText(context.getString(R.string.CAN_FOLLOW_X_MORE_BUSINESS_AREAS, count))
    }
}
