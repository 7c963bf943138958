/*
 * Keeps a separate back stack of fragment entries for each of four tabs, plus a history stack of
 * tags, all reached through one shared instance from getInstance. Tabs are picked by comparing the
 * given title with localized string resources, so callers must pass those exact strings.
 * pushFragment adds entries, and popFragment or popFragmentAt read them back and trim the stacks.
 * Fragments are held through WeakReference, so an entry does not keep its fragment reachable.
 */
package ai.cuddle.framework.fragment

import ai.cuddle.AskApplication
import ai.cuddle.sift.R
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import java.util.Stack

class CustomFragmentManager {


    /**
     * Tag order across the tabs, kept up to date by pushTag; index 0 is the oldest entry.
     */
    var history: Stack<String>? = Stack<String>()
    /**
     * One stack per tab. They are vars because popFragmentAt replaces them with rebuilt stacks, so
     * a reference taken earlier keeps the old contents.
     */
    var trackStack: Stack<FragmentModel>? = Stack()
    var askStack: Stack<FragmentModel>? = Stack()
    var accountStack: Stack<FragmentModel>? = Stack()
    var nudgesStack: Stack<FragmentModel>? = Stack()


    /**
     * A title that matches none of the four tab strings, including null, is silently dropped.
     */
    fun pushFragment(tabTitle: String?, fragment: Fragment, fragmentTag: String) {
        val model: FragmentModel = FragmentModel(tabTitle, WeakReference(fragment), fragmentTag)
        if (tabTitle == AskApplication.context.getResources().getString(R.string.TAB_CONTROLLER_TRACK_TAB_TITLE)) {
            trackStack?.push(model)
        } else if (tabTitle == AskApplication.context.getResources().getString(R.string.TAB_CONTROLLER_ASK_TAB_TITLE)) {
            askStack?.push(model)
        } else if (tabTitle == AskApplication.context.getResources().getString(R.string.TAB_CONTROLLER_NUDGES_TAB_TITLE)) {
            nudgesStack?.push(model)
        } else if (tabTitle == AskApplication.context.getResources().getString(R.string.TAB_CONTROLLER_ACCOUNT_TAB_TITLE)) {
            accountStack?.push(model)
        }
    }

    fun pushTag(tag: String?) {
        if (tag != null) {
            // Stack.remove drops the first earlier copy, so the tag moves to the top. Example:
            // [home, search] plus "search" gives [home, search]. If the bottom entry starts with
            // the tag, ignoring case, the copy is kept: [search] plus "search" gives [search,
            // search]. The get(0) call cannot fail here, because contains already found the tag.
            if (history!!.contains(tag) && !history!!.get(0).startsWith(tag, true)) {
                history?.remove(tag)
            }
            history?.push(tag)
        }
    }

    /**
     * Returns the model at [index] of the tab's stack; index 0 clears the stack,
     * any other index keeps only the entries up to and including it.
     */
    fun popFragmentAt(tabTitle: String?, index: Int): FragmentModel? {
        var model: FragmentModel? = null
        if (tabTitle == AskApplication.context.getResources().getString(R.string.TAB_CONTROLLER_TRACK_TAB_TITLE)) {
            if (trackStack.isNullOrEmpty()) {
                return null
            }
            // The index must lie within the stack; Stack.get throws for an out-of-range index.
            // Example: [A, B, C, D] with index 1 returns B and leaves [A, B].
            model = trackStack!!.get(index)
            if (index == 0) {
                trackStack?.removeAllElements()
            } else {
                // Copies positions 0 through index into a new stack, which then replaces the
                // field.
                val stack = Stack<FragmentModel>()
                var i = 0
                while (i <= index) {
                    stack.add(trackStack!!.get(i))
                    i++
                }
                trackStack = stack
            }
        } else if (tabTitle == AskApplication.context.getResources().getString(R.string.TAB_CONTROLLER_ASK_TAB_TITLE)) {
            if (askStack.isNullOrEmpty()) {
                return null
            }
            model = askStack!!.get(index)
            if (index == 0) {
                askStack?.removeAllElements()
            } else {
                val stack = Stack<FragmentModel>()
                var i = 0
                while (i <= index) {
                    stack.add(askStack!!.get(i))
                    i++
                }
                askStack = stack
            }
        } else if (tabTitle == AskApplication.context.getResources().getString(R.string.TAB_CONTROLLER_NUDGES_TAB_TITLE)) {
            if (nudgesStack.isNullOrEmpty()) {
                return null
            }
            model = nudgesStack!!.get(index)
            if (index == 0) {
                nudgesStack?.removeAllElements()
            } else {
                val stack = Stack<FragmentModel>()
                var i = 0
                while (i <= index) {
                    stack.add(nudgesStack!!.get(i))
                    i++
                }
                nudgesStack = stack
            }
        } else if (tabTitle == AskApplication.context.getResources().getString(R.string.TAB_CONTROLLER_ACCOUNT_TAB_TITLE)) {
            if (accountStack.isNullOrEmpty()) {
                return null
            }
            model = accountStack!!.get(index)
            if (index == 0) {
                accountStack?.removeAllElements()
            } else {
                val stack = Stack<FragmentModel>()
                var i = 0
                while (i <= index) {
                    stack.add(accountStack!!.get(i))
                    i++
                }
                accountStack = stack
            }
        }
        return model
    }

    fun popFragment(tabTitleParam: String?): FragmentModel? {
        var model: FragmentModel? = null
        if (tabTitleParam != null) {
            if (tabTitleParam == AskApplication.context
                    .getResources().getString(R.string.TAB_CONTROLLER_TRACK_TAB_TITLE)
            ) {
                // The !! throws if the field was set to null; an empty stack leaves model null and
                // nothing is popped.
                if (!trackStack!!.isEmpty()) {
                    model = trackStack?.peek()
                }
                // The entry is popped only when decrementRefCount() returns false. Otherwise it
                // stays on top. Either way the peeked model is returned.
                if (model != null && !model.decrementRefCount()) {
                    trackStack?.pop()
                }
            } else if (tabTitleParam == AskApplication.context
                    .getResources().getString(R.string.TAB_CONTROLLER_ASK_TAB_TITLE)
            ) {
                if (!askStack!!.isEmpty()) {
                    model = askStack?.peek()
                }
                if (model != null && !model.decrementRefCount()) {
                    askStack?.pop()
                }
            } else if (tabTitleParam == AskApplication.context
                    .getResources().getString(R.string.TAB_CONTROLLER_NUDGES_TAB_TITLE)
            ) {
                if (!nudgesStack!!.isEmpty()) {
                    model = nudgesStack?.peek()
                }
                if (model != null && !model.decrementRefCount()) {
                    nudgesStack?.pop()
                }
            } else if (tabTitleParam == AskApplication.context
                    .getResources().getString(R.string.TAB_CONTROLLER_ACCOUNT_TAB_TITLE)
            ) {
                if (!accountStack!!.isEmpty()) {
                    model = accountStack?.peek()
                }
                if (model != null && !model.decrementRefCount()) {
                    accountStack?.pop()
                }
            }
        }
        // Null for a null or unknown title, or an empty stack.
        return model
    }

    companion object {
        private var instance: CustomFragmentManager? = null
        /**
         * Creates the instance on first call and returns the same one afterwards, so every caller
         * shares the same stacks.
         */
        fun getInstance(): CustomFragmentManager {
            if (instance == null) {
                instance = CustomFragmentManager()
            }
            return instance!!
        }
    }

}
