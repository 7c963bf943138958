package ai.cuddle.adapters;

import ai.cuddle.alertlibrary.db.AlertDatabase;
import ai.cuddle.databinding.FragmentShowMoreDiagnosticBinding;
import ai.cuddle.fragments.ShowMoreDiagnosticFragment;
import ai.cuddle.presenter.ShowMoreDiagnosticPresesnter;

import android.view.View;

import com.annimon.stream.function.Predicate;

import io.reactivex.functions.Consumer;

/**
 * Keeps the channels the alert database's pull replication is not set to yet; made with an insight's
 * presenter, shows the explore button when the insight's follow-up query can be explored.
 */
public final class ChannelFilter implements Predicate<String>, Consumer<String> {

    public final AlertDatabase alertDatabase;

    public ShowMoreDiagnosticPresesnter presenter;

    public ChannelFilter(AlertDatabase alertDatabase) {
        this.alertDatabase = alertDatabase;
    }

    public ChannelFilter(ShowMoreDiagnosticPresesnter presenter) {
        this.alertDatabase = null;
        this.presenter = presenter;
    }

    @Override
    public final boolean test(String channel) {
        return !alertDatabase.pullReplication.getChannels().contains(channel);
    }

    @Override
    public void accept(String explorable) {
        FragmentShowMoreDiagnosticBinding binding = ((ShowMoreDiagnosticFragment) presenter.view).getBinding();
        if (binding != null) {
            binding.analysisPanel.exploreButton.setVisibility("true".equalsIgnoreCase(explorable) ? View.VISIBLE : View.GONE);
        }
    }
}
