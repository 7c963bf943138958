package ai.cuddle.adapters;

import ai.cuddle.alertlibrary.db.AlertDatabase;
import ai.cuddle.analytics.service.BaseFirebaseMessagingService;
import ai.cuddle.common.utils.LoggerUtility;

import com.annimon.stream.function.Predicate;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

/**
 * Keeps the channels the alert database's pull replication is not set to yet.
 * For the messaging service, it is OneSignal's handler of opened notifications.
 */
public final class ChannelFilter implements Predicate<String>, OneSignal.OSNotificationOpenedHandler {

    public final AlertDatabase alertDatabase;

    public final BaseFirebaseMessagingService service;

    public ChannelFilter(AlertDatabase alertDatabase) {
        this.alertDatabase = alertDatabase;
        this.service = null;
    }

    public ChannelFilter(BaseFirebaseMessagingService service) {
        this.alertDatabase = null;
        this.service = service;
    }

    @Override
    public final boolean test(String channel) {
        return !alertDatabase.pullReplication.getChannels().contains(channel);
    }

    /** A OneSignal notification was opened (OneSignal itself opens the app): the open is logged. */
    @Override
    public final void notificationOpened(OSNotificationOpenedResult result) {
        LoggerUtility.logInfo(service.getClass().getSimpleName(),
                "Notification opened: " + result.getNotification().getNotificationId());
    }
}
