/*
 * The dialog reuses the create-trackboard layout, prefilled with the current name, and its create
 * button starts the rename. The command goes out through TrackCommandSender with a RenameWatcher,
 * and the dialog closes at once. The watcher therefore works on its own with the application
 * context. It subscribes to the shared user-config stream as soon as it is built. It stops on the
 * first config that holds the board under its new name, or on an error.
 */
package ai.cuddle.dialog

import ai.cuddle.AskApplication
import ai.cuddle.databinding.CreateTrackboardDialogBinding
import ai.cuddle.fragments.FunctionalCallbacks
import ai.cuddle.models.tracks.command.Data
import ai.cuddle.models.user.info.UserConfig
import ai.cuddle.models.vo.BaseModel
import ai.cuddle.service.TrackCommandSender
import ai.cuddle.sift.R
import ai.cuddle.viewmodel.AbstractViewModel
import ai.cuddle.viewmodel.IViewModelCallbacks
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Renames a trackboard: sends the rename command and, once the user's configuration shows the new
 * name, broadcasts the change to the main screen.
 */
class RenameTrackDialog : DialogFragment() {

    /**
     * Both must be set before showing. trackboardName is what the command names the board by;
     * trackboardId is only used to find the board in later configs.
     */
    var trackboardId: String? = null
    var trackboardName: String? = null
    private var binding: CreateTrackboardDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = CreateTrackboardDialogBinding.inflate(inflater, container, false)
        binding = created
        created.nameInput.passwordEditTextView.setText(trackboardName)
        created.closeIcon.setOnClickListener { dismiss() }
        created.createButton.setOnClickListener { rename() }
        return created.root
    }

    private fun rename() {
        val input = binding?.nameInput ?: return
        val newName = input.passwordEditTextView.text.toString().trim()
        // Runs before the other checks, so a blank name always shows the error and any text clears
        // it.
        input.setErrorVisible(newName.isEmpty())
        val oldName = trackboardName ?: return
        // Nothing is sent when the old name is unknown, the trimmed new name is blank, or it
        // equals the old one. The comparison is case-sensitive, so "Sales" to "sales" is sent.
        if (newName.isEmpty() || newName == oldName) return
        // The application context outlives this dialog, which is dismissed right after sending.
        val context = requireContext().applicationContext
        TrackCommandSender.send(context, "renameTrackboard", Data(trackboard = oldName, newName = newName),
            RenameWatcher(context, trackboardId, newName))
        dismiss()
    }

    /** Waits for the renamed board in the user's configuration. */
    private class RenameWatcher(private val context: Context, private val trackboardId: String?, private val newName: String) :
        IViewModelCallbacks, Consumer<UserConfig> {
        /**
         * Stops a second matching config that arrives before dispose takes effect from sending a
         * second broadcast.
         */
        private var done = false
        /**
         * Subscribing in the initializer starts watching the moment the watcher is created, before
         * the command is sent. Errors on the stream go to
         * FunctionalCallbacks.RENAME_TRACKBOARD_ERROR, not to onError below.
         */
        private val disposable: Disposable = AskApplication.userConfigSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this, FunctionalCallbacks.RENAME_TRACKBOARD_ERROR)

        override fun accept(userConfig: UserConfig) {
            // Both the id and the new name must match. Configs that still show the old name, or
            // that have no trackboards, are ignored.
            if (done || userConfig.trackboards?.any { it.id == trackboardId && it.name == newName } != true) return
            done = true
            disposable.dispose()
            // The action and extra key are the contract with the receiver; the extra carries the
            // new name.
            val intent = Intent("TRACKBOARD_RENAMED_BROADCAST")
            intent.putExtra("TRACKBOARD_NAME", newName)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }

        /**
         * A failure reported through IViewModelCallbacks stops the watching with no broadcast.
         */
        override fun onError(error: BaseModel?, viewModel: AbstractViewModel<*>?) {
            done = true
            disposable.dispose()
        }

        /**
         * onNext and onCompleted do nothing, since success is decided by the config stream alone.
         */
        override fun onNext(next: BaseModel?, viewModel: AbstractViewModel<*>?) {
        }

        override fun onCompleted(completed: BaseModel?, viewModel: AbstractViewModel<*>?) {
        }
    }
}
