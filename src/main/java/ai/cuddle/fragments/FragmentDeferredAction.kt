/*
 * Wraps one of three deferred fragment actions in a Runnable. The public constructor that was used
 * fixes both the action code and the fragment type. run casts the stored fragment back to that
 * type, so each cast matches by construction. A pill bottom sheet is dismissed, a diagnostic
 * fragment has its loading turned off, and a show-more fragment slides its refresh group out.
 */
package ai.cuddle.fragments

import com.transitionseverywhere.Slide
import com.transitionseverywhere.TransitionManager

import android.view.Gravity
import android.view.View

class FragmentDeferredAction private constructor(val type:Int,val fragment: Any):Runnable{
    constructor(fragment: DiagnosticFragment):this(DIAGNOSTIC_FRAGMENT_LOADING_CHANGE,fragment)
    constructor(fragment: PillsBottomSheetDialogFragment):this(PILL_BOTOOM_DIALOG_FRAGMENT_DISMISS,fragment)
    constructor(view: ShowMoreFragment):this(SHOW_MORE_FRAGMENT_SHARE_IMAGE,view)

    companion object{
        private const val PILL_BOTOOM_DIALOG_FRAGMENT_DISMISS = 0
        private const val DIAGNOSTIC_FRAGMENT_LOADING_CHANGE = 1
        private const val SHOW_MORE_FRAGMENT_SHARE_IMAGE= 2
    }
    override fun run() {
        when(type){
            PILL_BOTOOM_DIALOG_FRAGMENT_DISMISS -> {
                // The cast cannot fail because only the matching constructor stores this type
                // code.
                val bottomSheetDialogFragment = fragment as PillsBottomSheetDialogFragment
                bottomSheetDialogFragment.dismiss()
            }
            DIAGNOSTIC_FRAGMENT_LOADING_CHANGE -> {
                val diagnosticFragment = fragment as DiagnosticFragment
                diagnosticFragment.setLoading(false)
            }
            SHOW_MORE_FRAGMENT_SHARE_IMAGE -> {
                val showMoreFragment = fragment as ShowMoreFragment
                val slide = Slide(Gravity.TOP)
                slide.addListener(ShowMoreFragmentUpdateRefreshStatusClosure1x1(showMoreFragment))
                // The slide and hide run only while the fragment is visible. Otherwise the Slide
                // is built and dropped, and the refresh group keeps its visibility.
                if(showMoreFragment.isVisible){
                    showMoreFragment.binding.apply {
                        TransitionManager.beginDelayedTransition(contentContainer,slide)
                        refreshGroup?.visibility = View.GONE
                    }
                }
            }
        }
    }

}
