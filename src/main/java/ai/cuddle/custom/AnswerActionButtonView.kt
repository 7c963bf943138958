/*
 * Compound button that reads an icon, a label and a beta flag from the AskActionButton styleable
 * when built from XML, then inflates its child layout and copies those values into the bound
 * views. The attributes are read before setupView because setupView only applies the fields once.
 * Later changes go through setButtonBackground and setButtonText, which rely on binding having
 * been set in init.
 */
package ai.cuddle.custom

import ai.cuddle.databinding.AnswerActionButtonsBinding
import ai.cuddle.sift.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

class AnswerActionButtonView( context : Context,attrs: AttributeSet) : LinearLayout(context, attrs)
{
    lateinit var binding : AnswerActionButtonsBinding

    internal var buttonImage: Int = 0

    internal var buttonText: String = ""

    internal var beta: Boolean = false
    
    init
    {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.AskActionButton)

        // Index 0 of the styleable array, falling back to follow_more_info_blue when the attribute
        // is not set in XML.
        buttonImage = styledAttributes.getResourceId(0,R.drawable.follow_more_info_blue)

        buttonText = styledAttributes.getString(1) ?: ""

        beta = styledAttributes.getBoolean(2, false)

        // The TypedArray is recycled only after all three values have been copied into fields.
        styledAttributes.recycle()

        setupView(context)

    }

    private fun setupView(context: Context)
    {
        val inflater = LayoutInflater.from(context)

        // Inflated without attaching so the binding can be made from the returned root, which is
        // then added by hand.
        val view = inflater.inflate(R.layout.answer_action_buttons, this, false)

        binding = AnswerActionButtonsBinding.bind(view)

        addView(view)

        binding.askActionButtonImage.setImageDrawable(ContextCompat.getDrawable(context, buttonImage))
        binding.askActionButtonText.text = buttonText

        if (beta)
        {
            binding.betaText.visibility = View.VISIBLE

        } else {
            binding.betaText.visibility = View.GONE
        }


    }

    fun setButtonBackground(resId: Int)
    {
        binding.askActionButtonImage.setBackgroundResource(resId)
    }

    fun setButtonText(buttonText: String)
    {
        binding.askActionButtonText.text = buttonText
    }

}
