/*
 * Function object that returns the activity's ViewModelStore, read at each invoke rather than
 * captured when built.
 */
package ai.cuddle

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class AbstractMainActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
