/*
 * Carries an error from one view model to another view model's callbacks inside a Runnable, so the
 * delivery can be posted and run later on another thread.
 */
package ai.cuddle;

import ai.cuddle.models.vo.ErrorModel;
import ai.cuddle.viewmodel.AbstractViewModel;
import ai.cuddle.viewmodel.IViewModelCallbacks;

public final class ErrorCallbackRunnable implements Runnable {
    public final AbstractViewModel viewModel;
    public final ErrorModel error;
    public final AbstractViewModel sourceViewModel;

    @Override
    public final void run() {
        // The callbacks are read when the runnable runs, not when it is built. If there are no
        // callbacks at that point, the error is dropped.
        IViewModelCallbacks callbacks = viewModel.callbacks;
        if (callbacks != null) {
            callbacks.onError(error, sourceViewModel);
        }
    }

    public ErrorCallbackRunnable(AbstractViewModel viewModel, ErrorModel error, AbstractViewModel sourceViewModel) {
        this.viewModel = viewModel;
        this.error = error;
        this.sourceViewModel = sourceViewModel;
    }
}
