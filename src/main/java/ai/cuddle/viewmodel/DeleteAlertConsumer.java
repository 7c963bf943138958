/*
 * Reports the outcome of deleting alerts to an AlertViewModel. It carries the alert ids given at
 * construction into both the success model and the choice of error message; kind 0 handles a
 * result and any other kind an error.
 */
package ai.cuddle.viewmodel;

import ai.cuddle.common.utils.LoggerUtility;
import ai.cuddle.models.vo.DeleteAlertModel;
import ai.cuddle.models.vo.ErrorModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class DeleteAlertConsumer implements Consumer {
    public final List alertIds;
    public final int kind;
    public final AlertViewModel viewModel;

    public DeleteAlertConsumer(AlertViewModel alertViewModel, List alertIds, int kind) {
        this.kind = kind;
        this.viewModel = alertViewModel;
        this.alertIds = alertIds;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                handleDeleteResult(this.viewModel, this.alertIds, obj);
                return;
            default:
                handleDeleteError(this.viewModel, this.alertIds, (Throwable) obj);
                return;
        }
    }

    private static void handleDeleteResult(AlertViewModel viewModel, List alertIds, Object obj) {
        // A null result posts nothing; otherwise the captured ids are sent as the deleted ones.
        if (obj != null) {
            DeleteAlertModel model = new DeleteAlertModel();
            model.setIdOfDeletedAlerts(alertIds);
            viewModel.postCompleted(model, viewModel);
        }
    }

    private static void handleDeleteError(AlertViewModel viewModel, List alertIds, Throwable error) {
        ErrorModel errorModel = new ErrorModel();
        // Only a list of two or more ids counts as a multiple delete, so one id or an empty list
        // gives the single-delete message.
        if (alertIds.size() > 1) {
            errorModel.setMessage("Multiple Nudges delete");
        } else {
            errorModel.setMessage("Single Nudge delete");
        }
        viewModel.postError(errorModel, viewModel);
        LoggerUtility.logInfo(viewModel.tag, "Delete observable error" + error.getLocalizedMessage());
    }
}
