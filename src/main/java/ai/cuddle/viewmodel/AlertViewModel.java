/*
 * Fetches, deletes or marks alerts (nudges) as read, choosing the route from the request type and
 * base operation of the path built by RequestPathConfigurerManager. The CB route with READ builds
 * an operation observable and feeds AlertListConsumer on IO threads; the REST route calls
 * INudgeServices to delete, mark read or load more, with results delivered on the main thread.
 * Callers set baseOperation and requestData before fetchAlerts, since both feed the path and the
 * REST calls. Results go to consumers told apart by mode numbers, each holding this view model.
 */
package ai.cuddle.viewmodel;

import ai.cuddle.AskApplication;
import ai.cuddle.StringBuilderFactory;
import ai.cuddle.alertlibrary.AlertManager;
import ai.cuddle.common.couchbase.model.RequestPathArgs;
import ai.cuddle.common.observable.AbstractObserable;
import ai.cuddle.common.utils.Constants;
import ai.cuddle.framework.OperationFactory;
import ai.cuddle.framework.util.RequestPathConfigurerManager;
import ai.cuddle.models.alert.AlertMinifiedResponse;
import ai.cuddle.models.vo.AlertModel;
import ai.cuddle.presenter.NudgeCleanupTask;
import ai.cuddle.service.INudgeServices;
import ai.cuddle.utils.FunctionalAdapter;
import ai.cuddle.utils.Utility;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AlertViewModel extends AbstractViewModel<AlertModel> {

    public final Constants.REQUEST_TYPE requestType;
    public AbstractObserable abstractObserable;
    /**
     * When non-null, the REST READ branch skips loading more alerts.
     */
    public final AlertMinifiedResponse alert;
    /**
     * Holds only the load-more subscription.
     */
    public Disposable disposable;
    public final List<AlertMinifiedResponse> loadedAlerts = new ArrayList<>();

    public AlertViewModel(String requestKey, IViewModelCallbacks viewModelCallbacks, Constants.REQUEST_TYPE requestType, AlertMinifiedResponse alert) {
        // The key gets the PROJECT_NAME preference (empty if unset) and "active" appended, e.g.
        // "key" with project "proj" becomes "keyprojactive".
        this.requestKey = StringBuilderFactory.newBuilder(requestKey).append(Utility.getStringPreference(AskApplication.context, "PROJECT_NAME", "")).append("active").toString();
        this.requestType = requestType;
        this.callbacks = viewModelCallbacks;
        this.alert = alert;
    }

    @Override
    public RequestPathArgs getRequestPathArgs() {
        RequestPathArgs.RequestPathArgsBuilder requestPathArgsBuilder = new RequestPathArgs.RequestPathArgsBuilder(requestType, baseOperation);
        // No database is set; the args carry only the request fields.
        requestPathArgsBuilder.database = null;
        requestPathArgsBuilder.requestContent = this.requestContent;
        requestPathArgsBuilder.requestData = this.requestData;
        requestPathArgsBuilder.requestKey = this.requestKey;
        return requestPathArgsBuilder.build();
    }

    @Override
    public Constants.PATH_NAME getPathName() {
        return Constants.PATH_NAME.NOTIFICATION;
    }

    public void fetchAlerts() {
        // The alert library is pointed at the application's manager before the path is built and
        // any operation runs.
        AlertManager.getInstance().manager = AskApplication.Companion.getCouchbaseManager();
        requestPath = RequestPathConfigurerManager.createRequestPath(this);
        if(requestPath.args.requestType == Constants.REQUEST_TYPE.CB) {
            if (requestPath.args.baseOperation == Constants.BASE_OPERATION.READ) {
                this.abstractObserable = OperationFactory.INSTANCE.createOperation(requestPath);
                if(abstractObserable != null) {
                    // Both observeOn and subscribeOn use IO, so AlertListConsumer mode 0 runs off
                    // the main thread; errors are ignored and completion runs
                    // NudgeCleanupTask.TASK_0.
                    new ObservableCreate<>(abstractObserable)
                            .observeOn(Schedulers.io())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new AlertListConsumer(this, 0), FunctionalAdapter.throwableIgnorer, NudgeCleanupTask.TASK_0, Functions.emptyConsumer());
                }
            } else {
                if(requestPath.args.baseOperation == Constants.BASE_OPERATION.UPDATE) {}
            }
        }else if(requestPath.args.requestType == Constants.REQUEST_TYPE.REST) {
            // requestData must be non-null here and holds one id or comma-separated ids.
            if(requestPath.args.baseOperation == Constants.BASE_OPERATION.DELETE){
                ArrayList<String> nudgeIds = new ArrayList<>();
                // Each id is trimmed, e.g. "a, b" gives ["a", "b"] and "x " gives ["x"]; an empty
                // string yields one empty id.
                if(this.requestData.contains(",")) {
                    String[] requestIds = this.requestData.split(",");
                    for (String id : requestIds) {
                        nudgeIds.add(id.trim());
                    }
                }else {
                    nudgeIds.add(this.requestData.trim());
                }
                // Success and error go to DeleteAlertConsumer modes 0 and 1, both given the id
                // list; completion logs through AlertLogAction mode 1.
                Utility.getRestClient().create(INudgeServices.class).deleteNudges(Utility.getUserId(AskApplication.context), nudgeIds)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DeleteAlertConsumer(this, nudgeIds, 0), new DeleteAlertConsumer(this, nudgeIds, 1), new AlertLogAction(this, 1), Functions.emptyConsumer());
            }
            if(requestPath.args.baseOperation  == Constants.BASE_OPERATION.UPDATE){
                    // requestData is passed as is; success and failure go to AlertListConsumer
                    // modes 2 and 3.
                    Utility.getRestClient().create(INudgeServices.class).markNudgeRead(this.requestData)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new AlertListConsumer(this, 2), new AlertListConsumer(this, 3), new AlertLogAction(this, 2), Functions.emptyConsumer());
            }else {
                if (requestPath.args.baseOperation == Constants.BASE_OPERATION.READ) {
                    if(alert == null) {
                        // Uses the API client rather than the REST client, passing requestData and
                        // the path's request key; success goes to mode 4, errors to mode 1, and
                        // the subscription is kept in disposable.
                        this.disposable = Utility.getApiClient().create(INudgeServices.class).loadMoreNudges(Utility.getUserId(AskApplication.context), this.requestData, requestPath.args.requestKey)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new AlertListConsumer(this, 4), new AlertListConsumer(this, 1), new AlertLogAction(this, 0), Functions.emptyConsumer());
                    }
                }
            }
        }
    }
}
