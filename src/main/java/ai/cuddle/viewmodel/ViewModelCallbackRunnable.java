/*
 * Main-thread task that delivers a result to a view model's callbacks: mode 0 calls onNext, any
 * other mode calls onCompleted. Callbacks are read from viewModel when the task runs, not when it
 * is built, and delivery is skipped when they are null. The model is passed along with
 * sourceViewModel as the reported origin.
 */
package ai.cuddle.viewmodel;

import ai.cuddle.common.utils.LoggerUtility;
import ai.cuddle.models.vo.BaseModel;

public final class ViewModelCallbackRunnable implements Runnable {
    public final int mode;
    public final AbstractViewModel viewModel;
    public final BaseModel model;
    public final AbstractViewModel sourceViewModel;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                notifyNext(this.viewModel, this.model, this.sourceViewModel);
                break;
            default:
                notifyCompleted(this.viewModel, this.model, this.sourceViewModel);
                break;
        }
    }

    private static void notifyNext(AbstractViewModel viewModel, BaseModel model, AbstractViewModel sourceViewModel) {
        IViewModelCallbacks callbacks = viewModel.callbacks;
        if (callbacks != null) {
            // Only next deliveries are logged; completions are not.
            LoggerUtility.logInfo(viewModel.tag, "onNextCallback");
            callbacks.onNext(model, sourceViewModel);
        }

    }

    private static void notifyCompleted(AbstractViewModel viewModel, BaseModel model, AbstractViewModel sourceViewModel) {
        IViewModelCallbacks callbacks = viewModel.callbacks;
        if (callbacks != null) {
            callbacks.onCompleted(model, sourceViewModel);
        }

    }

    public ViewModelCallbackRunnable(AbstractViewModel viewModel, BaseModel model, AbstractViewModel sourceViewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.model = model;
        this.sourceViewModel = sourceViewModel;
    }
}
