package ai.cuddle.adapters;

import ai.cuddle.alertlibrary.db.AlertDatabase;

import com.annimon.stream.function.Predicate;

/**
 * Keeps the channels the alert database's pull replication is not set to yet.
 */
public final class ChannelFilter implements Predicate<String> {

    public final AlertDatabase alertDatabase;

    public ChannelFilter(AlertDatabase alertDatabase) {
        this.alertDatabase = alertDatabase;
    }

    @Override
    public final boolean test(String channel) {
        return !alertDatabase.pullReplication.getChannels().contains(channel);
    }
}
