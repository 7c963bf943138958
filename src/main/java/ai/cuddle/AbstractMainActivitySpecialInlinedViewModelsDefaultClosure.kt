/*
 * Function object that returns the activity's default ViewModelProvider.Factory, reading it from
 * the activity anew on every invoke.
 */
package ai.cuddle

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AbstractMainActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
