/*
 * Function object that supplies CreationExtras: the producer's result when a producer was given,
 * otherwise the activity's default creation extras.
 */
package ai.cuddle

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class AbstractMainActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
