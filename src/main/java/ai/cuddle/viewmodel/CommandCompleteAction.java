/*
 * Logs the completion of command-related reactive streams for a CommandViewModel, with the
 * constructor's kind choosing the message.
 */
package ai.cuddle.viewmodel;

import ai.cuddle.common.utils.LoggerUtility;

import io.reactivex.functions.Action;

public final class CommandCompleteAction implements Action {
    public final int kind;
    public final CommandViewModel viewModel;

    public CommandCompleteAction(CommandViewModel commandViewModel, int kind) {
        this.kind = kind;
        this.viewModel = commandViewModel;
    }

    @Override
    public final void run() {
        // Kind 0 marks a finished create stream, and every other kind marks a finished read stream
        // for the command REST call.
        switch (this.kind) {
            case 0:
                LoggerUtility.logInfo(this.viewModel.tag, "Command Created successfully. observable stopped listening");
                return;
            default:
                LoggerUtility.logInfo(this.viewModel.tag, "Read observable stopped listening for Command/Action REST");
                return;
        }
    }
}
