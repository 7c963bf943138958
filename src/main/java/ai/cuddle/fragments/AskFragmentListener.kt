/*
 * Routes three kinds of reactive results into AskFragment's state and views, picking the branch by
 * the mode fixed at construction. Mode 0 casts the item to UserConfig, mode 1 to a list of
 * OnboardingQuestions, and any other value to a list of Guides. Each branch stores the data on the
 * fragment, then shows or hides the matching panel and sets presenter flags. The same object also
 * watches NestedScrollView scrolling and notifies the fragment while the view is above the
 * transactions section. The binding must be non-null whenever an item or scroll event arrives.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.adapters.OnboardingQuestionAdapter
import ai.cuddle.models.configurations.Guides
import ai.cuddle.models.onboarding.questions.OnboardingQuestions
import ai.cuddle.models.user.info.UserConfig
import ai.cuddle.utils.Utility
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.functions.Consumer

/**
 * Each branch casts the emitted item, so the stream feeding an instance must emit the type that
 * matches its mode, or a ClassCastException is thrown.
 */
class AskFragmentListener(private val fragment: AskFragment, private val mode: Int) : Consumer<Any>, NestedScrollView.OnScrollChangeListener {
    override fun accept(consumer: Any) {
        when (mode) {
            0 -> {
                val userConfig = consumer as UserConfig
                fragment.userConfig = userConfig
                // The config is stored first so that onUserConfigUpdated sees it, and that call is
                // made only once onboarding questions have already been loaded.
                if (fragment.onboardingQuestions.isNotEmpty()) {
                    fragment.onUserConfigUpdated()
                }
                if (userConfig.recentQuestions != null) {
                    val pastQuestions = userConfig.recentQuestions
                    // An empty list is handled the same way as a missing one: the suggestion
                    // layout is hidden and the margin is reset.
                    if (pastQuestions != null && pastQuestions.isNotEmpty()) {
                        val recentQuestions = arrayListOf<String>()
                        for (i in pastQuestions) {
                            // Null entries are dropped while copying, so ["a", null] becomes
                            // ["a"].
                            if (i != null) recentQuestions.add(i)
                        }
                        fragment.binding!!.autoSuggestLayout.adapter?.let {
                            it.recentQuestions = pastQuestions
                            it.notifyDataSetChanged()
                        }
                        fragment.binding!!.autoSuggestLayout.visibility = View.VISIBLE

                        // The presenter is optional, so this flag is recorded only when a
                        // presenter exists.
                        fragment.presenter?.hasRecentQuestions = true
                        val params = fragment.binding!!.bottomLayout.layoutParams as LinearLayout.LayoutParams
                        // While recent questions are shown, the bottom layout gets an 8dp top gap,
                        // and both hide branches set it back to 0.
                        params.topMargin = Utility.dpToPx(8)
                    } else {
                        fragment.binding!!.autoSuggestLayout.visibility = View.GONE
                        fragment.presenter?.hasRecentQuestions = false
                        val params = fragment.binding!!.bottomLayout.layoutParams as LinearLayout.LayoutParams
                        params.topMargin = 0
                    }
                } else {
                    // A null list leaves the presenter's hasRecentQuestions flag unchanged, unlike
                    // the empty-list branch.
                    fragment.binding!!.autoSuggestLayout.visibility = View.GONE
                    val params = fragment.binding!!.bottomLayout.layoutParams as LinearLayout.LayoutParams
                    params.topMargin = 0
                }
            }

            1 -> {
                val onboardingQuestions = consumer as List<OnboardingQuestions>
                // Only entries whose nested question list is non-empty reach the adapter.
                val onBoardingQuestions = onboardingQuestions.filter {
                    it.onBoardingQuestions?.isNotEmpty() == true
                }.toList()
                // The activity's application context is used when the activity is available, and
                // otherwise the app-wide context.
                fragment.onboardingQuestionAdapter = OnboardingQuestionAdapter(fragment.activity?.applicationContext
                        ?: AskApplication.context, onBoardingQuestions, fragment.callbacks)

                val linearLayoutManager = LinearLayoutManager(fragment.context)
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)

                fragment.binding!!.suggestionsRecyclerView.layoutManager = linearLayoutManager
                // A new adapter and layout manager are built on every emission and replace the
                // previous ones.
                fragment.binding!!.suggestionsRecyclerView.adapter = fragment.onboardingQuestionAdapter
                fragment.onboardingQuestionAdapter?.notifyDataSetChanged()

                when {
                    onboardingQuestions.isNotEmpty() -> {
                        fragment.binding!!.bottomLayout.visibility = View.VISIBLE
                        fragment.presenter?.hasOnboardingQuestions = true
                    }

                    else -> {
                        fragment.binding!!.bottomLayout.visibility = View.GONE
                        fragment.presenter?.hasOnboardingQuestions = false
                    }
                }
            }

            else -> {
                val guides = consumer as List<Guides>
                when {
                    guides.isNotEmpty() -> {
                        fragment.guides = guides
                        fragment.binding!!.guidePanel.visibility = View.VISIBLE
                        // The context falls back from the activity to the fragment context and
                        // then to the app-wide context.
                        fragment.binding!!.guidePanel.render(guides, fragment.activity ?: fragment.context
                                ?: AskApplication.context)
                    }

                    else -> {
                        // An empty emission also clears guides kept from an earlier one.
                        fragment.guides = emptyList()
                        fragment.binding!!.guidePanel.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // This runs on every scroll event while the offset is above the transactions view's top.
        // For example, with scrollY 120 and top 400 the callback fires each time.
        if (scrollY < fragment.binding!!.dataDiscoveryTransactions.top) {
            fragment.onScrolledAboveTransactions()
        }
    }
}
