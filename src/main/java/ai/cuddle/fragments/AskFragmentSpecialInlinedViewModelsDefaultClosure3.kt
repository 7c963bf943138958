package ai.cuddle.fragments

import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.ViewModelStoreOwner

class AskFragmentSpecialInlinedViewModelsDefaultClosure3(private val lazy: Lazy<ViewModelStoreOwner>) : (() -> Any) {
    override fun invoke(): Any =
        FragmentViewModelLazyKt.b(lazy).viewModelStore
}
