/*
 * Requests pills for a domain over REST and keeps the subscription so it can be cancelled.
 * fetchPills builds the path, stamps the current user on the domain query, wraps query and meta in
 * an AnswerRequest and posts it with the path's requestData. Results reach PillsResponseConsumer
 * on the main thread and completion runs DialogActionRunnable; disposeRequest cancels an active
 * call.
 */
package ai.cuddle.viewmodel;

import ai.cuddle.AskApplication;
import ai.cuddle.common.couchbase.model.RequestPathArgs;
import ai.cuddle.common.utils.Constants;
import ai.cuddle.dialog.DialogActionRunnable;
import ai.cuddle.framework.util.RequestPathConfigurerManager;
import ai.cuddle.models.AnswerRequest;
import ai.cuddle.models.PillsDomain;
import ai.cuddle.models.vo.PillsModel;
import ai.cuddle.service.IAskService;
import ai.cuddle.utils.Utility;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public class PillsViewModel extends AbstractViewModel<PillsDomain> {

    /**
     * A fresh model per instance.
     */
    public final PillsModel pillsModel = new PillsModel();
    public final PillsDomain domain;
    public final Constants.REQUEST_TYPE requestType;
    public Disposable disposable;

    public PillsViewModel(PillsDomain domain, IViewModelCallbacks callbacks, Constants.REQUEST_TYPE request) {
        this.domain = domain;
        this.callbacks = callbacks;
        this.requestType = request;
    }

    @Override
    public RequestPathArgs getRequestPathArgs() {
        RequestPathArgs.RequestPathArgsBuilder requestPathArgsBuilder = new RequestPathArgs.RequestPathArgsBuilder(requestType, baseOperation);
        requestPathArgsBuilder.database = null;
        requestPathArgsBuilder.requestContent = this.requestContent;
        requestPathArgsBuilder.requestData = this.requestData;
        requestPathArgsBuilder.requestKey = this.requestKey;
        // Unlike the other view models here, results are persisted and the cache may be used.
        requestPathArgsBuilder.persistResult = true;
        requestPathArgsBuilder.useCache = true;
        return requestPathArgsBuilder.build();
    }

    @Override
    public Constants.PATH_NAME getPathName() {
        return Constants.PATH_NAME.ANSWER;
    }

    public void fetchPills() {
        requestPath = RequestPathConfigurerManager.createRequestPath(this);
        // Request types other than REST make no call.
        if (requestPath.args.requestType == Constants.REQUEST_TYPE.REST) {

            // A null query gets no user id but is still passed into the AnswerRequest.
            if(domain.getPillsQuery() != null){
                domain.getPillsQuery().setUserID(Utility.getUserId(AskApplication.context));
            }

            AnswerRequest answerRequest = new AnswerRequest(domain.getPillsQuery(), domain.getPillsMeta());
            this.disposable = Utility.getRestClient().create(IAskService.class).postAnswerWithPeriodLabel(answerRequest, true, requestPath.args.requestData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PillsResponseConsumer(this, 0), new PillsResponseConsumer(this, 1), new DialogActionRunnable(this), Functions.emptyConsumer());
        }
    }

    public void disposeRequest() {
        // The guard avoids disposing twice; after disposal the field is nulled, so a second call
        // does nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }
}
