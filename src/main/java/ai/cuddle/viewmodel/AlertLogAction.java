/*
 * Completion action for the alert view model's RxJava streams that logs, under that view model's
 * tag, which stream ended: mode 0 the load-more stream, mode 1 the delete stream, any other value
 * the update stream.
 */
package ai.cuddle.viewmodel;

import ai.cuddle.common.utils.LoggerUtility;

import io.reactivex.functions.Action;

public final class AlertLogAction implements Action {
    public final int mode;
    public final AlertViewModel alertViewModel;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                LoggerUtility.logInfo(this.alertViewModel.tag, "Load More nudges observable stopped listening");
                break;
            case 1:
                LoggerUtility.logInfo(this.alertViewModel.tag, "Delete observable stopped");
                break;
            default:
                LoggerUtility.logInfo(this.alertViewModel.tag, "Update observable stopped");
        }
    }

    public AlertLogAction(AlertViewModel alertViewModel, int mode) {
        this.mode = mode;
        this.alertViewModel = alertViewModel;
    }
}
