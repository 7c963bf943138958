package ai.cuddle.service;

import ai.cuddle.common.couchbase.model.CouchbaseRequestContent;
import ai.cuddle.common.utils.Constants;
import ai.cuddle.common.utils.LoggerUtility;
import ai.cuddle.event.wrapper.AnswerFeedbackEvent;
import ai.cuddle.models.tracks.command.AnswerFeedback;
import ai.cuddle.models.tracks.command.Command;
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This Service is responsible for sending Add Feedback command.
 */

public class AnswerFeedbackService extends Service implements IViewModelCallbacks {

    /**
     * Tag passed to LoggerUtility so entries from this service carry its class name.
     */
    public final String logTag = this.getClass().getSimpleName();
    /**
     * Captured in addFeedbackOnAnswer before the sticky event is removed. onCompleted reads the
     * insight ID and operation from this field, not from the event passed to the subscriber.
     */
    public AnswerFeedbackEvent stickyFeedbackEvent;
    /**
     * Set only in onStartCommand. onCompleted does nothing until it is true.
     */
    public boolean serviceStarted = false;
    /**
     * The "SOURCE" extra of the starting intent, or null when the system restarts the service with
     * a null intent. It is echoed back in the completion broadcast.
     */
    public String trackboardSource;


    /**
     * This is a started service only, so binding returns no interface.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Called when an AnswerFeedbackEvent is received; sends the command for the operation in the event.
     * Handles the removal of the sticky event, initialises the Command object with feedback data, and
     * creates a CommandViewModel for executing the command.
     * Starts a thread into the command view model, to initialise the api call based on the command sent
     *
     * @param answerFeedbackEvent the feedback to send
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void addFeedbackOnAnswer(@NonNull AnswerFeedbackEvent answerFeedbackEvent) {

        //FROM THE EVENTBUS, REMOVE THE STICKY EVENT
        stickyFeedbackEvent = EventBus.getDefault().getStickyEvent(AnswerFeedbackEvent.class);
        // Sticky events are delivered again to every new subscriber on register. Removing this one
        // stops a later start of the service from resending the same feedback.
        if (stickyFeedbackEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyFeedbackEvent);
            LoggerUtility.logInfo("", "Removed addFeedback sticky event");
        }


        final Command command = new Command();
        command.setCommand(answerFeedbackEvent.getOperation());
        command.setUserID(Utility.getUserID(this));

        // getQuery() must not be null here: it is dereferenced for the insight ID.
        AnswerFeedback answerFeedback = new AnswerFeedback(answerFeedbackEvent.getQuery(), answerFeedbackEvent.getQuery().getInsightID());
        command.setData(answerFeedback);
        CommandModel commandModel = new CommandModel();

        commandModel.setCommand(command.getCommand());
        commandModel.setCommandObj(command);


        // Passing this service as the callbacks routes onCompleted, onError and onNext back here.
        CommandViewModel commandViewModel = new CommandViewModel(command.getUserID(), commandModel, this, Constants.REQUEST_TYPE.REST);
        commandViewModel.baseOperation = Constants.BASE_OPERATION.CREATE;
        try {
            // The command is written with the shared Jackson mapper and then parsed back with Gson
            // into a plain map for the request content. Gson turns JSON numbers in a Map<String,
            // Object> into Double, so a field written as 5 arrives as 5.0.
            ObjectMapper Obj = Utility.getObjectMapper();
            String jsonStr = Obj.writeValueAsString(command);
            Gson gson = new Gson();
            LoggerUtility.logInfo("COMMAND", "COMMAND json Answer feedback " + jsonStr);
            Map<String, Object> commandMap = gson.fromJson(jsonStr, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            CouchbaseRequestContent couchbaseRequestContent = new CouchbaseRequestContent();
            couchbaseRequestContent.data = commandMap;
            commandViewModel.requestContent = couchbaseRequestContent;
            // The request runs on its own thread, not on the EventBus background thread.
            new Thread(new CommandViewModelRunnable(commandViewModel, 1)).start();

        } catch (final JsonProcessingException e) {
            // When serialization fails, no request is made and no callback fires. The service
            // stays registered and running.
            e.printStackTrace();
        }
    }

    /**
     * On onStartCommand,
     * keeps the source from the intent and
     * registers with the EventBus to receive events
     */
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {

        // The intent is null when the system restarts the service.
        trackboardSource = intent != null ? intent.getStringExtra("SOURCE") : null;

        LoggerUtility.logInfo(logTag, "AnswerFeedbackService started");

        // onStartCommand runs on every startService call, and EventBus throws if the same
        // subscriber registers twice. Registering also delivers any pending sticky
        // AnswerFeedbackEvent at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        serviceStarted = true;

        // The Service default returns START_STICKY, which is why a restart can pass a null intent.
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * On Success
     * Sends a local broadcast that the feedback operation was recorded, then unregisters and stops the service
     */
    @Override
    public void onCompleted(BaseModel baseModel, AbstractViewModel abstractViewModel) {

        // Results that arrive before onStartCommand has run are ignored.
        if (!serviceStarted) {
            return;
        }
        Intent broadcastIntent = new Intent("FEEDBACK_BROADCAST_ACTION");
        broadcastIntent.putExtra("INSIGHT_ID", stickyFeedbackEvent.getQuery().getInsightID());
        broadcastIntent.putExtra("SOURCE", trackboardSource);
        broadcastIntent.putExtra("FEEDBACK_RECORDED", stickyFeedbackEvent.getOperation());
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);

        // The service unregisters before stopping so that no further feedback events reach a
        // stopping service.
        EventBus.getDefault().unregister(this);

        stopSelf();
    }


    /**
     * Failures are not reported, and the service stays registered and running.
     */
    @Override
    public void onError(BaseModel baseModel, AbstractViewModel abstractViewModel) {

    }

    /**
     * Intermediate results are ignored, and only onCompleted ends the service.
     */
    @Override
    public void onNext(BaseModel baseModel, AbstractViewModel abstractViewModel) {

    }
}
