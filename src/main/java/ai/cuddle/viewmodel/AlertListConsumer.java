/*
 * Turns results and errors from alert-related reactive streams into posts on an AlertViewModel,
 * with one consumer instance per role. The constructor's kind picks the role, and accept
 * dispatches on it: the initial alert list, a load-more page, an update result, or the errors of
 * load-more and update. Successful data is built into AlertModel objects and sent with postNext or
 * postCompleted, while errors become ErrorModel posts through postError. The initial-list handler
 * rebuilds the view model's shared loadedAlerts list.
 */
package ai.cuddle.viewmodel;

import ai.cuddle.AskApplication;
import ai.cuddle.common.couchbase.model.Response;
import ai.cuddle.common.utils.LoggerUtility;
import ai.cuddle.data.source.local.EntityMapConsumer;
import ai.cuddle.models.alert.AlertMinifiedResponse;
import ai.cuddle.models.alert.AlertResponse;
import ai.cuddle.models.alert.AlertWraper;
import ai.cuddle.models.alert.LoadMoreNudgesResponse;
import ai.cuddle.models.vo.AlertModel;
import ai.cuddle.models.vo.ErrorModel;
import ai.cuddle.sift.R;
import ai.cuddle.utils.Utility;

import com.annimon.stream.Stream;
import com.annimon.stream.operator.ObjFilter;
import com.couchbase.lite.Document;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public final class AlertListConsumer implements Consumer {
    /**
     * Selects the handler in accept: 0 is the initial list, 1 a load-more error, 2 an update
     * result, 3 an update error, and any other value a load-more response.
     */
    public final int kind;
    public final AlertViewModel viewModel;

    public AlertListConsumer(AlertViewModel alertViewModel, int kind) {
        this.kind = kind;
        this.viewModel = alertViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // The cast in each branch must match what the stream for that kind emits, because a
        // mismatched object throws ClassCastException before anything is posted.
        switch (this.kind) {
            case 0:
                handleAlertsResponse(this.viewModel, (Response) obj);
                return;
            case 1:
                handleLoadMoreError(this.viewModel, (Throwable) obj);
                return;
            case 2:
                handleUpdateResult(this.viewModel, obj);
                return;
            case 3:
                handleUpdateError(this.viewModel, (Throwable) obj);
                return;
            default:
                handleLoadMoreResponse(this.viewModel, (LoadMoreNudgesResponse) obj);
                return;
        }
    }

    /**
     * Chooses between two input shapes. When meta.detail.text holds non-blank text, the maps in
     * response.items are parsed into AlertMinifiedResponse entries and posted as the minified
     * list. Otherwise, when documents is present, each local document becomes an AlertWraper and
     * the full list is posted. A null response, or blank text with no documents, posts nothing.
     * For example, a text of "  " trims to length 0, so the documents path runs.
     */
    private static void handleAlertsResponse(AlertViewModel this_, Response response) {
        Stream alertStream;
        if (response != null && response.meta.detail.text != null && response.meta.detail.text.trim().length() > 0) {
            AlertModel alertModel = new AlertModel();
            // NaN and infinite numbers are written instead of throwing, and maps with non-string
            // keys serialize as arrays of entries, so unusual item values still reach the mapper.
            GsonBuilder builder = new GsonBuilder();
            builder.serializeSpecialFloatingPointValues();
            builder.enableComplexMapKeySerialization();
            Gson gson = builder.create();
            // The list is rebuilt from scratch on every response, so alerts from an earlier
            // response do not carry over into this one.
            this_.loadedAlerts.clear();
            if (response.items != null && !response.items.isEmpty()) {
                for (Object item : response.items) {
                    // The first item always lands in the else branch because the list was just
                    // cleared. From the second item on, each item is compared against those
                    // already added, so duplicates within one response are dropped.
                    if (this_.loadedAlerts != null && !this_.loadedAlerts.isEmpty()) {
                        alertStream = Stream.of(this_.loadedAlerts);
                        // only add items that are not already in the loaded list
                        EntityMapConsumer predicate = new EntityMapConsumer((Map) item, 8);
                        if (alertStream.filter(predicate).count() == 0L) {
                            // Each map goes through JSON text so that the shared mapper can bind
                            // it to AlertMinifiedResponse; an item that fails to parse is printed
                            // and skipped while the rest continue.
                            String jsonString = gson.toJson(item, Map.class);
                            try {
                                AlertMinifiedResponse parsedAlert = Utility.getMapper().readValue(jsonString, AlertMinifiedResponse.class);
                                this_.loadedAlerts.add(parsedAlert);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        String jsonString = gson.toJson(item, Map.class);
                        try {
                            AlertMinifiedResponse parsedAlert = Utility.getMapper().readValue(jsonString, AlertMinifiedResponse.class);
                            this_.loadedAlerts.add(parsedAlert);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            alertModel.setAlertMinList(this_.loadedAlerts);
            this_.postNext(alertModel, this_);
            // The response's item list is emptied after the post, so a later pass over the same
            // response object finds no items.
            if (response.items != null) {
                response.items.clear();
            }
        } else if (response != null && response.documents != null) {
            ArrayList<AlertWraper> alertWrapers = new ArrayList<>();
            for (Document doc : response.documents) {
                // Null documents are skipped, and a document whose nested answer fails to
                // serialize is printed and left out of the posted list.
                if (doc != null) {
                    try {
                        AlertWraper wraper = new AlertWraper();
                        AlertResponse alertResponse = Utility.getMapper().convertValue(doc.getProperties(), AlertResponse.class);
                        wraper.setAlertResponse(alertResponse);
                        wraper.setDocId(doc.getId());
                        // The result, the preferred visualisation type and the outliers are each
                        // stored as JSON strings only when present; outliers must also be
                        // non-empty, so an empty outlier collection leaves outlierJson unset.
                        if (alertResponse.getAnswer() != null) {
                            if (alertResponse.getAnswer().getResult() != null) {
                                wraper.setAnswerJson(Utility.getMapper().writeValueAsString(alertResponse.getAnswer().getResult()));
                            }
                            if (alertResponse.getAnswer().getVisualisation() != null) {
                                wraper.setVisualizationJson(Utility.getMapper().writeValueAsString(alertResponse.getAnswer().getVisualisation().getPreferredType()));
                            }
                            if (!(alertResponse.getAnswer().getOutlier() == null || alertResponse.getAnswer().getOutlier().isEmpty())) {
                                wraper.setOutlierJson(Utility.getMapper().writeValueAsString(alertResponse.getAnswer().getOutlier()));
                            }
                        }
                        if (alertResponse.getStatus() != null) {
                            wraper.setStatus(alertResponse.getStatus());
                        }
                        if (alertResponse.getCreatedTime() != null) {
                            wraper.setCreatedTime(alertResponse.getCreatedTime());
                        }
                        alertWrapers.add(wraper);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            AlertModel alertModel = new AlertModel();
            alertModel.setAlertList(alertWrapers);
            this_.postNext(alertModel, this_);
            // Clears the source documents once they have all been wrapped.
            response.documents.clear();
        }
    }

    /**
     * Any non-null update result posts an empty AlertModel as completion, and a null result posts
     * nothing.
     */
    private static void handleUpdateResult(AlertViewModel viewModel, Object obj) {
        if (obj != null) {
            viewModel.postCompleted(new AlertModel(), viewModel);
        }
    }

    /**
     * The user-facing text comes from a string resource rather than from the throwable, which is
     * only logged.
     */
    private static void handleLoadMoreError(AlertViewModel viewModel, Throwable error) {
        ErrorModel errorModel = new ErrorModel();
        errorModel.setMessage(AskApplication.context.getString(R.string.NUDGE_LIST_SCREEN_SNACK_COULDNT_LOAD_NUDGES));
        viewModel.postError(errorModel, viewModel);
        LoggerUtility.logInfo(viewModel.tag, "Load More nudges observable error listening" + error.getLocalizedMessage());
    }

    /**
     * Posts an ErrorModel with no message set, unlike the load-more error path.
     */
    private static void handleUpdateError(AlertViewModel viewModel, Throwable error) {
        viewModel.postError(new ErrorModel(), viewModel);
        LoggerUtility.logInfo(viewModel.tag, "Update observable error" + error.getLocalizedMessage());
    }

    /**
     * Posts the page's minified alerts together with getNext as the load-more value through
     * postCompleted, without touching loadedAlerts; a null response posts nothing.
     */
    private static void handleLoadMoreResponse(AlertViewModel viewModel, LoadMoreNudgesResponse loadMoreNudgesResponse) {
        if (loadMoreNudgesResponse != null) {
            AlertModel alertModel = new AlertModel();
            alertModel.setAlertMinList(loadMoreNudgesResponse.getResult());
            alertModel.setLoadMore(loadMoreNudgesResponse.getNext());
            viewModel.postCompleted(alertModel, viewModel);
            LoggerUtility.logInfo(viewModel.tag, "response size " + loadMoreNudgesResponse.getResult().size());
        }
    }
}
