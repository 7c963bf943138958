/*
 * Inflates guide_view and adds it as the only child of this ConstraintLayout, keeping a view
 * binding that bind uses to fill the title, date and icon views and to attach a click action to
 * the inflated root. The binding is set in the constructor, so bind works on any constructed item.
 */
package ai.cuddle.custom.guide

import ai.cuddle.adapters.DispatchingClickListener
import ai.cuddle.databinding.GuideViewBinding
import ai.cuddle.sift.R
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

class GuideItem : ConstraintLayout {
    private var _binding: GuideViewBinding? = null
    /**
     * Throws if read while _binding is null; the constructor sets it, so it is non-null after
     * construction.
     */
    private val binding: GuideViewBinding get() = _binding!!
    /**
     * Only context and attributeSet reach the superclass; defStyleAttr is not passed on.
     */
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attributeSet) {
        // Inflated with attachToRoot false so the root can be added once by addView below, and the
        // binding is made from that root view.
        val layoutGuideView = LayoutInflater.from(context).inflate(R.layout.guide_view, this, false)
        val guideViewBinding = GuideViewBinding.bind(layoutGuideView)
        _binding = guideViewBinding
        addView(binding.root)
    }

    // Binds the name and date of the guide with the view items
    fun bind(titleText: String, date: String, icon: Drawable, clickAction: () -> Unit) {
        binding.titleText.text = titleText
        binding.dateText.text = date
        binding.img.setImageDrawable(icon)
        // Each call replaces any listener set by an earlier bind, so an item can be rebound.
        binding.root.setOnClickListener(DispatchingClickListener(clickAction))
    }
}
