/*
 * Copies each observed value, null included, into a shared ObjectRef so the code holding that ref
 * can read the latest RefreshStatusOfUI; both id branches store it the same way.
 */
package ai.cuddle.fragments

import ai.cuddle.models.user.info.RefreshStatusOfUI
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

class RefreshStatusObserver(val objectRef: Ref.ObjectRef<RefreshStatusOfUI?>, val id: Int) : Observer<Any?> {
    override fun onChanged(obj: Any?) {
        when (this.id) {
            0 -> {
                this.objectRef.element = obj as RefreshStatusOfUI?
                return
            }
            else -> {
                this.objectRef.element = obj as RefreshStatusOfUI?
                return
            }
        }
    }
}
