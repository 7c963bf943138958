/*
 * Observable operation that applies request content to one existing alert document. It first does
 * the same channel and replication setup on the shared AlertDatabase that ReadAlerts does. It then
 * sets a map function on a view named after the document id, fetches the document, and runs
 * doc.update with AskResultConsumer as the updater. A response is emitted, and the stream
 * completed, only when both the content and the document exist.
 */
package ai.cuddle.alertlibrary.operations;

import callbacks.AskResultConsumer;

import ai.cuddle.alertlibrary.db.AlertDatabase;
import ai.cuddle.common.couchbase.model.CouchbaseRequestContent;
import ai.cuddle.common.couchbase.model.RequestPath;
import ai.cuddle.common.couchbase.model.Response;
import ai.cuddle.common.observable.AbstractObserable;
import ai.cuddle.common.utils.LoggerUtility;

import alerts.MapFunctions;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.Document;
import com.couchbase.lite.View;
import com.couchbase.lite.replicator.Replication;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class UpdateAlerts extends AbstractObserable<Response> {

	public final String tag = this.getClass().getSimpleName();

	public UpdateAlerts(RequestPath path) {
		this.path = path;
	}

	@Override
	public void subscribe(ObservableEmitter<Response> e) {
		emitter = e;
		String channelName;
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
		if (path.args.syncEnabled &&
				path.args.liveSync) {
			AlertDatabase.getInstance().startReplication();
		} else {
			AlertDatabase.getInstance().stopReplication();
		}
		// The view's map is set here with version "1" on every call, but the view is not queried
		// in this operation.
		View findAlertView = alertdatabase.getView("alert_view_read" + path.args.documentId);
		if (findAlertView == null) {
			findAlertView = alertdatabase.getView("alert_view_read" + path.args.documentId);
		}
		findAlertView.setMap(MapFunctions.MAP, "1");
		// getExistingDocument returns null for an unknown id instead of creating a document, so
		// such a request emits nothing.
		final Document doc = alertdatabase.getExistingDocument(path.args.documentId);
		try {
			// Content of any other type fails this cast with a ClassCastException, which passes
			// through the CouchbaseLiteException handler.
			CouchbaseRequestContent contentDesc = (CouchbaseRequestContent) path.args.content;
			if (contentDesc != null) {
				if (doc != null) {
					// If the update throws a CouchbaseLiteException, it is printed in the catch
					// and no response is emitted.
					doc.update(new AskResultConsumer(this, contentDesc));
					if (emitter != null) {
						emitter.onNext(this.buildResponse());
						emitter.onComplete();
					}
				}
			}
		} catch (CouchbaseLiteException cbl) {
			cbl.printStackTrace();
		}
	}
}
