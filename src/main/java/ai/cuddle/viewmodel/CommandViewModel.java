/*
 * Sends a command and reports the response, using the command object taken from the CommandModel
 * at construction. fetchCommand builds the request path, then for any request type other than CB
 * posts the command through IAskService on an IO thread with results on the main thread; for CB it
 * subscribes to the operation observable from OperationFactory instead. Both routes hand results
 * to CommandResponseConsumer and completion to CommandCompleteAction, with mode numbers separating
 * the cases.
 */
package ai.cuddle.viewmodel;

import ai.cuddle.common.couchbase.model.RequestPathArgs;
import ai.cuddle.common.observable.AbstractObserable;
import ai.cuddle.common.utils.Constants;
import ai.cuddle.framework.OperationFactory;
import ai.cuddle.framework.util.RequestPathConfigurerManager;
import ai.cuddle.models.tracks.command.Command;
import ai.cuddle.models.vo.CommandModel;
import ai.cuddle.service.IAskService;
import ai.cuddle.utils.FunctionalAdapter;
import ai.cuddle.utils.Utility;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

/**
 * CommandViewModel for holding the information required to initiate a command request
 */

public class CommandViewModel extends AbstractViewModel<CommandModel> {

    public final Constants.REQUEST_TYPE requestType;
    public final CommandModel commandModel;
    public final Command command;

    /**
     * command must be non-null, since its command object is read here.
     */
    public CommandViewModel(String requestKey, CommandModel command, IViewModelCallbacks viewModelCallbacks, Constants.REQUEST_TYPE requestType) {
        this.requestKey = requestKey;
        this.callbacks = viewModelCallbacks;
        commandModel = command;
        this.requestType = requestType;
        this.command = command.getCommandObj();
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
        return Constants.PATH_NAME.COMMAND;
    }

    public void fetchCommand() {
        requestPath = RequestPathConfigurerManager.createRequestPath(this);
        // Every type that is not CB, REST included, takes the API route.
        if(requestPath.args.requestType != Constants.REQUEST_TYPE.CB) {
            Utility.getApiClient().create(IAskService.class).postAction(command)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommandResponseConsumer(this, 1), new CommandResponseConsumer(this, 2), new CommandCompleteAction(this, 1), Functions.emptyConsumer());
        } else {
            AbstractObserable abstractObserable = OperationFactory.INSTANCE.createOperation(requestPath);
            // When the factory returns null no request is made and no callback fires.
            if(abstractObserable != null) {
                // Results arrive on the main thread to mode 0; errors go to observableJustWrapper
                // and completion to CommandCompleteAction mode 0.
                new ObservableCreate<>(abstractObserable)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new CommandResponseConsumer(this, 0), FunctionalAdapter.observableJustWrapper, new CommandCompleteAction(this, 0), Functions.emptyConsumer());
            }
        }
    }
}
