package alerts;

import com.couchbase.lite.Emitter;
import com.couchbase.lite.Mapper;

import java.util.Map;

/**
 * Map function of the alert views: indexes each alert document by its user.
 */
public final class MapFunctions implements Mapper {
	public static final MapFunctions MAP = new MapFunctions();

	@Override
	public final void map(Map<String, Object> document, Emitter emitter) {
		if (document.get("userID") != null) {
			emitter.emit(document.get("userID"), document);
		}
	}
}
