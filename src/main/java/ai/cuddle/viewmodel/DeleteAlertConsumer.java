package ai.cuddle.viewmodel;

import ai.cuddle.common.utils.LoggerUtility;
import ai.cuddle.models.vo.DeleteAlertModel;
import ai.cuddle.models.vo.ErrorModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class DeleteAlertConsumer implements Consumer {
    public final List $alertIds;
    public final int $state;
    public final AlertViewModel viewModel;

    public DeleteAlertConsumer(AlertViewModel alertViewModel, List list, int i) {
        this.$state = i;
        this.viewModel = alertViewModel;
        this.$alertIds = list;
    }

    @Override
    public final void accept(Object obj) {
        Object it = obj;
        switch (this.$state) {
            case 0:
                handleDeleteResult(this.viewModel, this.$alertIds, it);
                return;
            default:
                handleDeleteError(this.viewModel, this.$alertIds, (Throwable) it);
                return;
        }
    }

    private static void handleDeleteResult(AlertViewModel this_, List alertIds, Object obj) {
        if (obj != null) {
            DeleteAlertModel model = new DeleteAlertModel();
            model.setIdOfDeletedAlerts(alertIds);
            this_.postCompleted(model, this_);
        }
    }

    private static void handleDeleteError(AlertViewModel this_, List list, Throwable th) {
        ErrorModel errorModel = new ErrorModel();
        if (list.size() > 1) {
            errorModel.setMessage("Multiple Nudges delete");
        } else {
            errorModel.setMessage("Single Nudge delete");
        }
        this_.postError(errorModel, this_);
        LoggerUtility.logInfo(this_.tag, "Delete observable error" + th.getLocalizedMessage());
    }
}
