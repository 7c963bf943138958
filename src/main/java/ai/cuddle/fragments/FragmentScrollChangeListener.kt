package ai.cuddle.fragments

import android.view.ViewTreeObserver

import androidx.compose.ui.platform.AndroidComposeView

class FragmentScrollChangeListener private constructor(val type:Int,val view:Any):ViewTreeObserver.OnScrollChangedListener{
    constructor(fragment: AskFragment):this(0,fragment)
    constructor(composeView: AndroidComposeView):this(1,composeView)
    override fun onScrollChanged() {
        when(type){
            0 -> {
                val anotherFragment = view as AskFragment
                anotherFragment.interactionListener?.setScrollEnabled(false)
            }
            1 -> {
                val anotherView = view as AndroidComposeView
                anotherView.T()
            }
        }
    }

}
