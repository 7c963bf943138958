/*
 * Declares what a detailed alerts screen offers ShowMoreDiagnosticPresesnter: loading, empty,
 * refreshing and progress states, and one AlertResponse through showAlert. Explicit and anomaly
 * alerts arrive as two separate AnalysisResponse lists.
 */
package ai.cuddle.views;

import ai.cuddle.models.AnalysisResponse;
import ai.cuddle.models.alert.AlertResponse;
import ai.cuddle.presenter.ShowMoreDiagnosticPresesnter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ShowMoreDiagnosticView extends BaseView<ShowMoreDiagnosticPresesnter> {



    void setLoading(boolean loading);

    void showEmptyState();

    void setRefreshing(boolean refreshing);

    void showProgress();

    void showAlert(@NotNull AlertResponse alertResponse);

    void showAlertLists(@NotNull List<AnalysisResponse> explicitAlerts,
                        @NotNull List<AnalysisResponse> anomalyAlerts);
}
