/*
 * Builds a vertical list of question groups, each row holding its own horizontal RecyclerView.
 * Binding a group row gives that inner list a fresh horizontal layout manager and a
 * QuestionAdapter with the group's questions in display order and its colour. QuestionAdapter is
 * an inner class, so its taps reach the outer callbacks.
 */
package ai.cuddle.adapters

import ai.cuddle.databinding.OnboardingQuestionHorizontalListItemBinding
import ai.cuddle.databinding.OnboardingQuestionsListItemBinding
import ai.cuddle.custom.VoiceDialog
import ai.cuddle.models.onboarding.questions.OnBoardingQuestion
import ai.cuddle.models.onboarding.questions.OnboardingQuestions
import ai.cuddle.utils.Utility
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The suggested first questions, one row per group, each group's questions in a horizontal list;
 * a tap asks the question through [callbacks].
 */
class OnboardingQuestionAdapter(
    val context: Context,
    val groups: List<OnboardingQuestions>,
    val callbacks: VoiceDialog.IVoiceDialogCallbacks?
) : RecyclerView.Adapter<OnboardingQuestionAdapter.GroupHolder>() {

    class GroupHolder(val binding: OnboardingQuestionsListItemBinding) : RecyclerView.ViewHolder(binding.root)

    class QuestionHolder(val binding: OnboardingQuestionHorizontalListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * color is the group's background colour string, applied to every question card of that group.
     */
    inner class QuestionAdapter(private val questions: List<OnBoardingQuestion>, private val color: String?) :
        RecyclerView.Adapter<QuestionHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionHolder =
            QuestionHolder(OnboardingQuestionHorizontalListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: QuestionHolder, position: Int) {
            // The question text is read once per bind and used both for the card and for its tap.
            val question = questions[position].question
            holder.binding.cuddleQuestionsCard.text = question
            // Cards are coloured only when the group has a non-empty colour string.
            if (!color.isNullOrEmpty()) holder.binding.cuddleQuestionsCard.setBackgroundColor(Utility.parseColor(color))
            holder.binding.cuddleQuestionsCard.setOnClickListener {
                // A null question or null callbacks make the tap do nothing.
                if (question != null) callbacks?.onQuestionAsked(question)
            }
        }

        override fun getItemCount(): Int = questions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder =
        GroupHolder(OnboardingQuestionsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        val group = groups[position]
        holder.binding.onboardingTitleText.text = group.name
        // A new layout manager and adapter are set on each bind, so a recycled row never keeps the
        // previous group's questions.
        holder.binding.onboardingQuestionList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        holder.binding.onboardingQuestionList.adapter =
            QuestionAdapter(group.onBoardingQuestions.orEmpty().sortedBy { it.displayOrder ?: 0 }, group.backgroundColor)
    }

    override fun getItemCount(): Int = groups.size
}
