/*
 * Builds Couchbase Lite view entries from alert documents, in one of two ways fixed by the mode
 * given at construction. In mode 0 a document with a userID is emitted under the key [createdTime,
 * userID], with a value map of selected fields, only if it is not cleared and its activeStatus is
 * "active" in any case. In any other mode the whole document is emitted under its userID, only
 * when its _id matches the document ID in the alerts observable's path arguments and it is not
 * cleared.
 */
package alerts;

import ai.cuddle.alertlibrary.operations.ReadAlerts;
import ai.cuddle.common.observable.AbstractObserable;

import com.couchbase.lite.Emitter;
import com.couchbase.lite.Mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class AlertMapper implements Mapper {
	// 0 indexes active alerts by creation time and user; any other value emits the matching document.
	public final int mode;
	public final ReadAlerts alerts;
	
	public AlertMapper(ReadAlerts r, int t) {
		mode=t;
		alerts=r;
	}
	@SuppressWarnings("unchecked")
	@Override
	public final void map(Map document, Emitter emitter) {
		if(mode==0) {
			Objects.requireNonNull(alerts);
			if (document.get("userID") != null) {
				String userID = (String) document.get("userID");
				// The key is a two-element list, so entries order first by creation time and then
				// by user, e.g. [t, "u1"].
				List<Object> createdDateTime = new ArrayList<Object>();
				createdDateTime.add(document.get("createdTime"));
				createdDateTime.add(userID);
				Map<String, Object> value = new HashMap<String, Object>();
				value.put("createdTime", document.get("createdTime"));
				value.put("notificationText", document.get("notificationText"));
				value.put("insightID", document.get("insightID"));
				value.put("id", document.get("_id"));
				value.put("status", document.get("status"));
				// The document must hold an answer map containing a periodDisplay map; if either
				// is absent this line throws before anything is emitted.
				LinkedHashMap periodDisplay = (LinkedHashMap) ((LinkedHashMap) document.get("answer")).get("periodDisplay");
				value.put("maxTransactionDate", periodDisplay.get("maxTransactionDate"));
				value.put("userID", userID);
				value.put("followId", document.get("followId"));
				value.put("uniqueKey", document.get("uniqueKey"));
				// The query map must be present; label and type are copied only when present with
				// non-null values, so the value map may lack either key.
				if (((LinkedHashMap) document.get("query")).containsKey("label") &&
						((LinkedHashMap) document.get("query")).get("label") != null) {
					value.put("label", ((LinkedHashMap) document.get("query")).get("label"));
				}
				if (((LinkedHashMap) document.get("query")).containsKey("type") &&
						((LinkedHashMap) document.get("query")).get("type") != null) {
					value.put("type", ((LinkedHashMap) document.get("query")).get("type"));
				}
				value.put("cleared", document.get("cleared"));
				value.put("activeStatus", document.get("activeStatus"));
				// A missing cleared counts as not cleared: cleared absent with activeStatus
				// "Active" emits, but cleared true never does.
				if ((document.get("cleared") == null ||
						!(Boolean) document.get("cleared")) &&
						(document.get("activeStatus") != null &&
								((String) document.get("activeStatus")).equalsIgnoreCase("active"))) {
					emitter.emit(createdDateTime, value);
				}
			}

		}
		else {
			// ReadAlerts must be an AbstractObserable for this assignment to compile; _id must be
			// non-null for the equals call below.
			AbstractObserable observable = alerts;
			Objects.requireNonNull(observable);
			if(document.get("userID")!=null&&document.get("_id").equals(observable.path.args.documentId)){
				String userId = (String)document.get("userID");
		        if ((document.get("cleared") == null ||
		        		!((Boolean) document.get("cleared"))) ) {
		            emitter.emit(userId, document);
		        }
			}
		}
	}

}
