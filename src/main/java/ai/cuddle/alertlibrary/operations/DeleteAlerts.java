/*
 * Observable operation that stops replication, deletes the local alert database and recreates it
 * through AlertDatabase.setupReplication, then emits one response and completes. The response is
 * emitted even when there was no database or the delete failed.
 */
package ai.cuddle.alertlibrary.operations;

import ai.cuddle.alertlibrary.db.AlertDatabase;
import ai.cuddle.common.couchbase.model.RequestPath;
import ai.cuddle.common.couchbase.model.Response;
import ai.cuddle.common.observable.AbstractObserable;
import ai.cuddle.common.utils.LoggerUtility;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;

import io.reactivex.ObservableEmitter;

public class DeleteAlerts extends AbstractObserable<Response> {

	public DeleteAlerts(RequestPath path) {
		this.path = path;
	}

	@Override
	public void subscribe(ObservableEmitter<Response> e) {
		this.emitter = e;
		AlertDatabase alertdatabase = AlertDatabase.getInstance();
		alertdatabase.stopReplication();
		Database database = alertdatabase.database;
		if (database != null) {
			try {
				database.delete();
				// Since your database is deleted you will have to set pullReplication to null to get it again
				alertdatabase.pullReplication = null;
				// setupReplication asks the Manager for the database by name again, so a new
				// database takes the deleted one's place.
				alertdatabase.setupReplication();
				LoggerUtility.logInfo("", "Alert db is deleted ");
			} catch (CouchbaseLiteException de) {
				de.printStackTrace();
			}
		}
		if (emitter != null) {
			emitter.onNext(this.buildResponse());
			emitter.onComplete();
		}

	}
}
