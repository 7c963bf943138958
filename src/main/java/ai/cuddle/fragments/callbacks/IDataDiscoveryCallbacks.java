/*
 * Callback contract a data-discovery screen uses to report a chosen question with its source
 * context, and loaded transaction lists.
 */
package ai.cuddle.fragments.callbacks;

import ai.cuddle.models.datadiscovery.Transaction;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IDataDiscoveryCallbacks {
    void onDiscoverySelected(@NotNull String questionText, @NotNull String sourceContext, boolean isTransaction);
    void onTransactionsLoaded(@NotNull List<Transaction> transactions);
}
