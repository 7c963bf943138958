/*
 * Base request holder shared by the view models: subclasses fill the request fields, supply path
 * args through IRequestPathConfigurer, and report results through posting helpers. Each helper
 * creates a Handler on the main Looper and posts a runnable, so the callbacks run on the UI thread
 * whichever thread the request finished on. The viewModel argument of each helper is passed on as
 * the source the callbacks receive.
 */
package ai.cuddle.viewmodel;

import ai.cuddle.ErrorCallbackRunnable;
import ai.cuddle.common.couchbase.model.CouchbaseRequestContent;
import ai.cuddle.common.couchbase.model.RequestPath;
import ai.cuddle.common.utils.Constants;
import ai.cuddle.framework.interfaces.IRequestPathConfigurer;
import ai.cuddle.models.vo.BaseModel;
import ai.cuddle.models.vo.ErrorModel;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Abstract class for holding the information required to initiate a request
 */
public abstract class AbstractViewModel<T> implements IRequestPathConfigurer {

    /**
     * Filled by subclasses from RequestPathConfigurerManager before a request is issued.
     */
    public RequestPath requestPath;

    public String requestKey;

    public String requestData;

    public CouchbaseRequestContent requestContent;

    /**
     * ViewModelCallbackRunnable skips delivery when this is null.
     */
    public IViewModelCallbacks callbacks;

    public Constants.BASE_OPERATION baseOperation;

    /**
     * Simple name of the runtime subclass, e.g. "AlertViewModel", used as the log tag.
     */
    public final String tag = this.getClass().getSimpleName();

    public AbstractViewModel() {
        new ArrayList<>();
    }

    // Delivers the error to the callbacks on the main thread
    public void postError(ErrorModel error, AbstractViewModel viewModel) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ErrorCallbackRunnable(this, error, viewModel));
    }

    public void postCompleted(BaseModel model, AbstractViewModel viewModel) {
        Handler handler = new Handler(Looper.getMainLooper());
        // Mode 1 makes the runnable call onCompleted.
        handler.post(new ViewModelCallbackRunnable(this, model, viewModel, 1));
    }

    public void postNext(BaseModel model, AbstractViewModel viewModel) {
        Handler handler = new Handler(Looper.getMainLooper());
        // Mode 0 makes the runnable call onNext.
        handler.post(new ViewModelCallbackRunnable(this, model, viewModel, 0));
    }
}
