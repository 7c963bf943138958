package ai.cuddle.adapters;

import ai.cuddle.alertlibrary.db.AlertDatabase;
import ai.cuddle.analytics.service.BaseFirebaseMessagingService;
import ai.cuddle.common.utils.LoggerUtility;
import ai.cuddle.databinding.FragmentShowMoreDiagnosticBinding;
import ai.cuddle.fragments.ShowMoreDiagnosticFragment;
import ai.cuddle.presenter.ShowMoreDiagnosticPresesnter;

import android.view.View;

import com.annimon.stream.function.Predicate;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import io.reactivex.functions.Consumer;

/**
 * Keeps the channels the alert database's pull replication is not set to yet.
 * For the messaging service, it is OneSignal's handler of opened notifications.
 * Made with an insight's presenter, it shows the explore button when the insight's follow-up query can be explored.
 */
public final class ChannelFilter implements Predicate<String>, OneSignal.OSNotificationOpenedHandler, Consumer<String> {

    public final AlertDatabase alertDatabase;

    public final BaseFirebaseMessagingService service;

    public ShowMoreDiagnosticPresesnter presenter;

    public ChannelFilter(AlertDatabase alertDatabase) {
        this.alertDatabase = alertDatabase;
        this.service = null;
    }

    public ChannelFilter(BaseFirebaseMessagingService service) {
        this.alertDatabase = null;
        this.service = service;
    }

    public ChannelFilter(ShowMoreDiagnosticPresesnter presenter) {
        this.alertDatabase = null;
        this.service = null;
        this.presenter = presenter;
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

    @Override
    public void accept(String explorable) {
        FragmentShowMoreDiagnosticBinding binding = ((ShowMoreDiagnosticFragment) presenter.view).getBinding();
        if (binding != null) {
            binding.analysisPanel.exploreButton.setVisibility("true".equalsIgnoreCase(explorable) ? View.VISIBLE : View.GONE);
        }
    }
}
