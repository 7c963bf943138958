/*
 * Runs as a started Service that turns a sticky DeleteTrackboardEvent from the EventBus into a
 * "deleteTrackboard" command, sent as a REST request through a CommandViewModel on its own thread.
 * onStartCommand must run first: it registers this object with the EventBus, sets serviceStarted
 * and subscribes to the application's user-config subject. The view model reports back through
 * IViewModelCallbacks, and only onError acts, tearing the service down. The command is written to
 * JSON by Jackson and read back by Gson into the map used as the request payload.
 */
package ai.cuddle.service;

import ai.cuddle.AskApplication;
import ai.cuddle.common.couchbase.model.CouchbaseRequestContent;
import ai.cuddle.common.utils.Constants;
import ai.cuddle.common.utils.LoggerUtility;
import ai.cuddle.event.wrapper.DeleteTrackboardEvent;
import ai.cuddle.event.wrapper.UntrackEvent;
import ai.cuddle.fragments.FunctionalCallbacks;
import ai.cuddle.models.tracks.command.Command;
import ai.cuddle.models.tracks.command.Data;
import ai.cuddle.models.vo.BaseModel;
import ai.cuddle.models.vo.CommandModel;
import ai.cuddle.utils.Utility;
import ai.cuddle.viewmodel.AbstractViewModel;
import ai.cuddle.viewmodel.CommandViewModel;
import ai.cuddle.viewmodel.IViewModelCallbacks;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeleteTrackboardService extends Service implements IViewModelCallbacks {

    public final String logTag = this.getClass().getSimpleName();
    /**
     * Set in onStartCommand and cleared in onError; onError returns early while it is false, so a
     * repeated error does not unregister twice.
     */
    public boolean serviceStarted = false;
    /**
     * Null until the first start; it is disposed in onError.
     */
    public Disposable requestSubscription;

    /**
     * Holds the last non-null trackboard name received in a delete event.
     */
    public String trackboardName;
    public static final int DEFAULT_CODE = 0;

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {

        if (intent != null) {
            intent.getStringExtra("SOURCE");
        }

        LoggerUtility.logInfo(logTag, "DeleteTrackboard Service started");

        // EventBus throws if the same subscriber registers twice, so a repeated start checks
        // first; registering also delivers any sticky event posted before the service started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        serviceStarted = true;

        // Work is subscribed on the io scheduler and observed on the main thread; values go to
        // ServiceResultConsumer, errors to DELETE_TRACKBOARD_ERROR, and completion and
        // subscription are no-ops.
        requestSubscription = AskApplication.Companion.getUserConfigSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ServiceResultConsumer(this, DEFAULT_CODE), FunctionalCallbacks.DELETE_TRACKBOARD_ERROR, Functions.EMPTY_ACTION, Functions.emptyConsumer());


        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onError(BaseModel model, AbstractViewModel abstractViewModel) {
        if (!serviceStarted) {
            return;
        }
        // Unregistering before stopSelf stops further sticky deliveries to a stopping service.
        EventBus.getDefault().unregister(this);
        stopSelf();
        serviceStarted = false;
        if(requestSubscription != null) {
            requestSubscription.dispose();
        }
        LoggerUtility.logInfo(logTag, "COMMAND ->  Delete trackboard failed");
    }

    /**
     * With BACKGROUND mode the handler runs off the main thread: a post from the main thread is
     * handed to a background thread, and any other post runs on the posting thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void deleteTrackboard(@NonNull DeleteTrackboardEvent deleteTrackboardEvent) {

        //FROM THE EVENTBUS, REMOVE THE STICKY UNTRACK EVENT
        UntrackEvent stickyBookmarkEventFromBottomSheet = EventBus.getDefault().getStickyEvent(UntrackEvent.class);
        if (stickyBookmarkEventFromBottomSheet != null) {
            EventBus.getDefault().removeStickyEvent(stickyBookmarkEventFromBottomSheet);
        }

        final Command command = new Command();
        command.setCommand("deleteTrackboard");
        command.setUserID(Utility.getUserID(this));
        Data data = new Data();
        // With a null name, the Data goes out without a trackboard and trackboardName keeps its
        // previous value.
        if(deleteTrackboardEvent.getTrackboardName() != null) {
            data.setTrackboard(deleteTrackboardEvent.getTrackboardName());
            trackboardName = deleteTrackboardEvent.getTrackboardName();
        }
        command.setData(data);

        CommandModel commandModel = new CommandModel();
        commandModel.setCommand(command.getCommand());
        commandModel.setCommandObj(command);

        CommandViewModel commandViewModel = new CommandViewModel(command.getUserID(), commandModel, this, Constants.REQUEST_TYPE.REST);
        commandViewModel.baseOperation = Constants.BASE_OPERATION.CREATE;
        try {
            ObjectMapper Obj = Utility.getObjectMapper();
            String jsonStr = Obj.writeValueAsString(command);
            Gson gson = new Gson();
            LoggerUtility.logInfo("COMMAND", "Delete Trackboard COMMAND json " + jsonStr);
            // Gson reads untyped JSON numbers as Double, so a field written as 2 arrives in the
            // map as 2.0.
            Map<String, Object> commandMap = gson.fromJson(jsonStr, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            CouchbaseRequestContent couchbaseRequestContent = new CouchbaseRequestContent();
            couchbaseRequestContent.data = commandMap;
            commandViewModel.requestContent = couchbaseRequestContent;

            // Each event starts a new thread for the request.
            new Thread(new CommandViewModelRunnable(commandViewModel, 2)).start();


        } catch (final JsonProcessingException e) {
            // On a serialization failure no request is sent and no callback fires, so the service
            // stays registered.
            e.printStackTrace();
        }
    }

    @Override
    public void onNext(BaseModel model, AbstractViewModel abstractViewModel) {

    }

    @Override
    public void onCompleted(BaseModel model, AbstractViewModel abstractViewModel) {

    }
}
