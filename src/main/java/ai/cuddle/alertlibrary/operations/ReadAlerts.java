/*
 * Observable operation that reads alert documents after first adjusting the shared AlertDatabase.
 * It adds the requested channel to the pull replication, then starts or stops continuous
 * replication from the request flags. With a non-blank document id, it builds a live query on a
 * per-channel view and leaves any emission to the ChangeListener it registers; the query stops
 * when the subscription is cancelled. Otherwise it runs a single query on a different per-channel
 * view and emits one Response holding every row's document.
 */
package ai.cuddle.alertlibrary.operations;

import ai.cuddle.alertlibrary.db.AlertDatabase;
import ai.cuddle.common.couchbase.model.RequestPath;
import ai.cuddle.common.couchbase.model.Response;
import ai.cuddle.common.observable.AbstractObserable;
import ai.cuddle.common.utils.LoggerUtility;

import alerts.AlertMapper;
import alerts.ChangeListener;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.Document;
import com.couchbase.lite.LiveQuery;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryEnumerator;
import com.couchbase.lite.QueryRow;
import com.couchbase.lite.View;
import com.couchbase.lite.replicator.Replication;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Cancellable;

import java.util.ArrayList;
import java.util.List;

public class ReadAlerts extends AbstractObserable<Response> {

    public final String tag = this.getClass().getSimpleName();

    public ReadAlerts(RequestPath path) {
        this.path = path;
    }

    @Override
    public void subscribe(ObservableEmitter<Response> e) {
        emitter = e;
        String channelName;
        // getDatabase may rebuild the replication and open the database before the steps below use
        // it.
        final Database alertdatabase = AlertDatabase.getInstance().getDatabase();

        Replication mPull = AlertDatabase.getInstance().pullReplication;
        if (mPull != null) {
            List<String> channels = mPull.getChannels();
            int count = 0;
            if (channels != null)
                count = channels.size();
            LoggerUtility.logInfo(tag, "Already set channel " + count);
        }
        if (path.args.channel != null) {
            channelName = path.args.channel;
            List<String> channelNames = new ArrayList<>();
            channelNames.add(channelName);
            AlertDatabase.getInstance().setChannels(channelNames);

        }

        // Replication runs only when syncEnabled and liveSync are both true, and any other pair
        // stops it. Because AlertDatabase is a singleton, this also stops replication started by
        // another operation.
        if (path.args.syncEnabled &&
                path.args.liveSync) {
            AlertDatabase.getInstance().startReplication();
        } else {
            AlertDatabase.getInstance().stopReplication();
        }
        String docId = path.args.documentId;
        if (docId != null && docId.trim().length() > 0) {
            // The view name joins a prefix with the channel, so each channel gets its own view. A
            // null channel gives a name ending in "null".
            View findAlertViewSelected = alertdatabase.getView("alert_view_read_select" + path.args.channel);
            if (findAlertViewSelected == null) {
                findAlertViewSelected = alertdatabase.getView("alert_view_read_select" + path.args.channel);
            }
            // The version string given to setMap identifies this map function. Couchbase Lite
            // rebuilds the view's index when the string changes, so change it whenever the
            // mapper's logic changes.
            findAlertViewSelected.setMap(new AlertMapper(this, 0), "11");
            final LiveQuery liveQuery = findAlertViewSelected.createQuery().toLiveQuery();
            liveQuery.setAllDocsMode(Query.AllDocsMode.ALL_DOCS);
            liveQuery.setEndKey("createdTime");
            // In descending order, the end key is the lower bound, reached last.
            liveQuery.setDescending(true);
            // This is how to be notified when the view changes.
            final ChangeListener changeListener = new ChangeListener(this);
            liveQuery.addChangeListener(changeListener);
            // Disposing the subscription removes the listener and stops the live query, so the
            // query does not keep running after the subscriber leaves.
            e.setCancellable(new Cancellable() {
                @Override
                public void cancel() throws Exception {
                    liveQuery.removeChangeListener(changeListener);
                    liveQuery.stop();
                }
            });
            // Start receiving updates
            liveQuery.start();
        } else {
            View findAlertView = alertdatabase.getView("alert_view_read" + path.args.channel);
            if (findAlertView == null) {
                findAlertView = alertdatabase.getView("alert_view_read" + path.args.channel);
            }
            // UpdateAlerts uses the same prefix followed by a document id. The two operations
            // share a view name whenever a document id equals a channel name.
            findAlertView.setMap(new AlertMapper(this, 1), "2");
            Query findAlertsQuery = findAlertView.createQuery();
            try {
                // Runs once against the current index, so changes that replicate in later are not
                // sent to the subscriber on this path.
                QueryEnumerator findAlertRows = findAlertsQuery.run();
                if (emitter != null) {
                    // Every row's document is collected, in query order, into one Response. An
                    // empty result still emits a Response with an empty list. A query failure is
                    // only printed, and nothing is emitted.
                    Response mAlertresponse = new Response();
                    ArrayList<Document> finalResult = new ArrayList<>();
                    while (findAlertRows.hasNext()) {
                        QueryRow mRow = findAlertRows.next();
                        Document mResultDoc = mRow.getDocument();
                        finalResult.add(mResultDoc);
                    }
                    mAlertresponse.requestPath = this.path;
                    mAlertresponse.documents = finalResult;
                    emitter.onNext(mAlertresponse);
                }
            } catch (CouchbaseLiteException cbl) {
                cbl.printStackTrace();
            }
        }

    }
}
