/*
 * Dispatches clicks for many controls of the ask screen through one listener, with the integer tag
 * given at construction selecting the branch. Every branch reaches the views through the
 * fragment's nullable binding with a non-null assertion, so a click after the binding is cleared
 * throws. Several branches keep their toggle state in a view's tag, compare it with a value held
 * by the fragment or read from string resources, and flip it on each click.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.dialog.CuratedAnalysisBOSelectionDialog
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import android.view.View
import androidx.fragment.app.DialogFragment
import com.transitionseverywhere.Fade
import com.transitionseverywhere.TransitionManager

class AskFragmentClickHandler(val fragment: AskFragment,val tag:Int) : View.OnClickListener{

    override fun onClick(v: View) {
        when(tag){
            0->{
                // The analysis state is refreshed before the listeners are added and the panel is
                // shown.
                fragment.updateAnalysisState()
                fragment.binding!!.let{ binding->
                    binding.cruxAnalysisPanel.addOnAnimationListener(
                        AskFragmentOnActivityCreatedClosure14x1(fragment)
                    )
                    // This second listener switches bulk selection off whenever the panel reports
                    // an animation.
                    binding.cruxAnalysisPanel.addOnAnimationListener { fragment.setBulkSelection(false) }
                    binding.cruxAnalysisPanel.show()
                }
                return
            }
            // Same as tag 0 but with no animation listeners attached.
            1->{
                fragment.updateAnalysisState()
                fragment.binding!!.let{ binding->
                    binding.cruxAnalysisPanel.show()
                }
            }
            2->{
                // The clicked view's tag holds the expand state. Only a tag equal to collapsedTag
                // expands, and any other value, including null, takes the collapse path.
                if (v.tag == fragment.collapsedTag) {
                    v.tag = fragment.expandedTag
                    fragment.binding!!.let { binding ->
                        TransitionManager.beginDelayedTransition(binding.inputLayout, Fade())
                        binding.backImage.setImageResource(R.drawable.ic_down_arrow)
                        TransitionManager.beginDelayedTransition(binding.contentLayout, null)
                        binding.tagsFlowLayout.visibility = View.VISIBLE
                    }
                } else {
                    v.tag = fragment.collapsedTag
                    fragment.binding!!.let { binding ->
                        TransitionManager.beginDelayedTransition(binding.inputLayout, Fade())
                        binding.backImage.setImageResource(R.drawable.ic_down)
                        TransitionManager.beginDelayedTransition(binding.contentLayout, null)
                        binding.tagsFlowLayout.visibility = View.GONE
                    }
                }
            }
            3 ->{
                // The tag is logged before it flips, so the recorded visibility is the state at
                // click time, or "null" if no tag was set.
                AnalyticsHelper.logEventWithSegmentation(
                    "Suggested_Question_Show_Hide",
                    AnalyticsHelper.pairsToMap(
                        "Visibility" to v.tag.toString()
                    )
                )
                // The new state is written to binding.iconImage's tag rather than to v, so the
                // next click reads it only when v is that icon image.
                if(v.tag == fragment.getString(R.string.EMAIL_LOGIN_SCREEN_HIDE_BUTTON_TITLE)){
                    fragment.binding!!.let{binding ->
                        binding.suggestionsRecyclerView.visibility = View.GONE
                        binding.iconImage.tag = fragment.getString(R.string.EMAIL_LOGIN_SCREEN_SHOW_BUTTON_TITLE)
                        binding.iconImage.setImageResource(R.drawable.ic_show_sticker)
                    }
                }else{
                    fragment.binding!!.let{ binding->
                        binding.suggestionsRecyclerView.visibility = View.VISIBLE
                        binding.iconImage.tag = fragment.getString(R.string.EMAIL_LOGIN_SCREEN_HIDE_BUTTON_TITLE)
                        binding.iconImage.setImageResource(R.drawable.ic_hide_sticker)
                    }
                }
            }
            4->{
                fragment.binding!!.let{ binding ->
                    binding.nestedScrollView.smoothScrollTo(0,(binding.dataDiscoveryTransactions.top+100))
                    binding.buttonLayout.visibility = View.GONE
                }
            }
            5->{
                fragment.binding!!.let{ binding->

                    if(binding.bulkAddToTrackBottomActionPanel.root.visibility != View.VISIBLE){
                        if(fragment.globalCallback!=null){
                            fragment.globalCallback?.onReset()
                        }
                        // An existing dialog under the same tag is removed in the same transaction
                        // that shows the new one, so only one stays attached.
                        val ft = fragment.parentFragmentManager.beginTransaction()
                        val fragmentById = fragment.parentFragmentManager.findFragmentByTag("CuratedAnalysisBOSelectionDialog")
                        if (fragmentById != null) {
                            ft.remove(fragmentById )
                        }
                        // Only the first answer domain is used. A null or empty list gives a null
                        // domain, and the branch then returns before any dialog is created.
                        val domains = fragment.answerDomains
                        val domain = if (domains.isNullOrEmpty()) null else domains[0]
                        // Attributes come from the latest answer's result metadata first, then
                        // from the domain's response metadata. If neither has them, the click
                        // returns with no dialog shown.
                        val attributes = if (domain?.latestAnswer?.answer?.resultMetadata?.attributes != null)
                            domain.latestAnswer?.answer!!.resultMetadata?.attributes
                            else (if (domain?.response?.resultMetadata?.attributes != null)
                                domain.response?.resultMetadata?.attributes
                            else
                                (null)
                            )
                        val backEndResultMetadata = attributes?:return
                        // The query is picked the same way: the latest answer's query first,
                        // otherwise the domain's own query.
                        val originalQuery =if (domain?.latestAnswer?.query != null) domain.latestAnswer?.query else  (if (domain?.query != null) {
                            domain.query
                        } else {
                            null
                        })
                        binding.exploreCuratedAnalysisPanel.curatedAnalysisOpenBoBtn.isEnabled
                        // The elvis returns inside the argument list end the click before the
                        // dialog is built if the query or domain is null.
                        val curatedAnalysisBOSelectionDialog = CuratedAnalysisBOSelectionDialog.newInstance(
                            originalQuery?:return,
                            backEndResultMetadata,
                            "ASK_FRAGMENT",
                            AskFragmentOnActivityCreatedCuratedAnalysisBOSelectionDialogClosure12x1(fragment,domain),
                            AskFragmentOnActivityCreatedCuratedAnalysisBOSelectionDialogClosure12x2(originalQuery,fragment,domain?:return)
                        )
                        curatedAnalysisBOSelectionDialog.setStyle(DialogFragment.STYLE_NO_TITLE,R.style.MyAppDialog)
                        curatedAnalysisBOSelectionDialog.show(ft,"CuratedAnalysisBOSelectionDialog")
                    }
                }
            }
            else->{
                // Any other tag hides the header, stores the onboarding flag as true and asks the
                // global callback, if set, to reset.
                fragment.binding!!.let { binding ->
                    binding.headerLayout.visibility = View.GONE
                    Utility.saveBooleanPreference(AskApplication.context, "PREF_ONBOARDING_CURATED_ANALYSIS",true)
                    fragment.globalCallback?.onReset()
                }
            }
        }
    }
}
