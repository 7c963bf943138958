package ai.cuddle.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ActivityLifecycleObserver:DefaultLifecycleObserver {

    override fun c(owner: LifecycleOwner) {
        owner.lifecycle.c(this)
        // Always ends with a NullPointerException.
        throw NullPointerException()
    }
}
