package callbacks;

import ai.cuddle.alertlibrary.operations.UpdateAlerts;
import ai.cuddle.common.couchbase.model.CouchbaseRequestContent;
import ai.cuddle.common.utils.LoggerUtility;

import com.annimon.stream.function.Consumer;
import com.couchbase.lite.Document;
import com.couchbase.lite.UnsavedRevision;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Callback whose behaviour is chosen by the constructor used: for the alert database it
 * adds each new channel to the replication's channel list, for the alert update
 * operation it puts the request's content on the alert document.
 */
public final class AskResultConsumer implements Consumer<String>, Document.DocumentUpdater {
	public final List<String> channelList;
	public final List<String> requestedChannels;
	public final UpdateAlerts updateAlerts;
	public final CouchbaseRequestContent content;

	public AskResultConsumer(List<String> channelList, List<String> requestedChannels) {
		this.channelList = channelList;
		this.requestedChannels = requestedChannels;
		this.updateAlerts = null;
		this.content = null;
	}

	public AskResultConsumer(UpdateAlerts updateAlerts, CouchbaseRequestContent content) {
		this.channelList = null;
		this.requestedChannels = null;
		this.updateAlerts = updateAlerts;
		this.content = content;
	}

	@Override
	public final void accept(String channel) {
		channelList.add(channel);
		LoggerUtility.logInfo("", "Alert bucket --> Channels set to " + requestedChannels);
	}

	@Override
	public final boolean update(UnsavedRevision newRevision) {
		Map<String, Object> properties = new HashMap<>(newRevision.getProperties());
		properties.putAll(content.data);
		newRevision.setUserProperties(properties);
		LoggerUtility.logInfo(updateAlerts.tag, "Alert document updated");
		return true;
	}
}
