/*
 * Handles the results and errors of command streams for a CommandViewModel. On success it posts
 * the view model's own commandModel, and on failure it posts an error and sends a local broadcast;
 * kind picks the role.
 */
package ai.cuddle.viewmodel;

import ai.cuddle.AskApplication;
import ai.cuddle.common.utils.LoggerUtility;
import ai.cuddle.models.vo.ErrorModel;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.functions.Consumer;

public final class CommandResponseConsumer implements Consumer {
    public final int kind;
    public final CommandViewModel viewModel;

    public CommandResponseConsumer(CommandViewModel commandViewModel, int kind) {
        this.kind = kind;
        this.viewModel = commandViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 completes on any emission, even null, kind 1 completes only for a non-null value,
        // and any other kind treats the value as a Throwable.
        switch (this.kind) {
            case 0:
                this.viewModel.postCompleted(this.viewModel.commandModel, this.viewModel);
                return;
            case 1:
                if (obj != null) {
                    this.viewModel.postCompleted(this.viewModel.commandModel, this.viewModel);
                    return;
                }
                return;
            default:
                handleReadError(this.viewModel, (Throwable) obj);
                return;
        }
    }

    private static void handleReadError(CommandViewModel viewModel, Throwable error) {
        viewModel.postError(new ErrorModel(), viewModel);
        // Besides the view model's error post, receivers registered for the OPERATION_FAILED
        // action within the app are notified through LocalBroadcastManager.
        Intent operationFailedIntent = new Intent("OPERATION_FAILED");
        LocalBroadcastManager.getInstance(AskApplication.context).sendBroadcast(operationFailedIntent);
        LoggerUtility.logInfo(viewModel.tag, "Read observable error listening for Command/Action REST " + error.getLocalizedMessage());
    }
}
