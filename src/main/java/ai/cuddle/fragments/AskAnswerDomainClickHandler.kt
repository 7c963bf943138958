/*
 * Routes a click on an answer-domain view to one of two actions. The constructor that built the
 * handler picks the action: the fragment-first constructor toggles the domain on the fragment, and
 * the domain-first one launches a block on the main dispatcher.
 */
package ai.cuddle.fragments

import ai.cuddle.models.AnswerDomain

import android.view.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AskAnswerDomainClickHandler private constructor(private val tag:Int, private val answerDomain: AnswerDomain, val fragment: AskFragment):View.OnClickListener{
    /**
     * Only the argument order tells the two constructors apart, so swapping the arguments at a
     * call site swaps the behaviour without any compile error.
     */
    constructor(fragment: AskFragment,domain: AnswerDomain):this(1,domain,fragment)
    constructor(domain: AnswerDomain,fragment: AskFragment):this(0,domain,fragment)

    override fun onClick(v: View?) {
        when(tag){
            0->{
                CoroutineScope(Dispatchers.Main).launch(
                    block = AskFragmentEnableDisableAutoAnalysisButtonClosure1x1(answerDomain, fragment)
                )
            }
            else->{
                fragment.toggleDomain(answerDomain)
            }
        }
    }
}
