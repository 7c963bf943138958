/*
 * Reacts to view-tree scroll changes in one of two ways fixed by the constructor. For an ask
 * fragment it tells the fragment's interaction listener, if one is set, to disable scrolling. For
 * a plain view it requests a new layout pass.
 */
package ai.cuddle.fragments

import android.view.ViewTreeObserver

import android.view.View

class FragmentScrollChangeListener private constructor(val type:Int,val view:Any):ViewTreeObserver.OnScrollChangedListener{
    constructor(fragment: AskFragment):this(0,fragment)
    constructor(composeView: View):this(1,composeView)
    override fun onScrollChanged() {
        when(type){
            0 -> {
                val anotherFragment = view as AskFragment
                anotherFragment.interactionListener?.setScrollEnabled(false)
            }
            1 -> {
                // Compose's own view keeps its position cache private; a new layout pass recomputes it.
                val anotherView = view as View
                anotherView.requestLayout()
            }
        }
    }

}
