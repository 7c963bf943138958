/*
 * Shows the user's effective permissions in a list. onCreateView subscribes to
 * AskApplication.effectivePermissionsSubject on the main thread. Each emission installs a fresh
 * EffectivePermissionAdapter. onStart posts a MultiTargetRunnable to the root view. The
 * subscription lives until onDestroyView disposes it.
 */
package ai.cuddle.dialog

import ai.cuddle.AskApplication
import ai.cuddle.MultiTargetRunnable
import ai.cuddle.adapters.EffectivePermissionAdapter
import ai.cuddle.databinding.DialogEffectivePermissionsBinding
import ai.cuddle.models.auth.permission.EffectivePermissions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/** Lists the permissions the signed-in user holds in the project, with their measures. */
class EffectivePermissionsDialogFragment : DialogFragment() {

    lateinit var binding: DialogEffectivePermissionsBinding
    private var disposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogEffectivePermissionsBinding.inflate(inflater, container, false)
        binding.closeButton.setOnClickListener { dismiss() }
        // The subscription is tied to the view's lifetime, so emissions are only handled while the
        // binding exists.
        disposable = AskApplication.effectivePermissionsSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showPermissions(it) }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Posting to the root view defers the runnable until the view's message queue runs it,
        // after onStart has returned.
        binding.root.post(MultiTargetRunnable(this))
    }

    private fun showPermissions(permissions: EffectivePermissions) {
        binding.permissionsList.layoutManager = LinearLayoutManager(context)
        // Each emission replaces the whole adapter, and a null permission list shows as an empty
        // list.
        binding.permissionsList.adapter = EffectivePermissionAdapter(permissions.effectivePermissionList.orEmpty())
    }

    override fun onDestroyView() {
        // Disposal happens before super so that no emission reaches the binding during teardown.
        disposable?.dispose()
        super.onDestroyView()
    }
}
