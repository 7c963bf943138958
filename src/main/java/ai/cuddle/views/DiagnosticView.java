/*
 * Declares what a diagnostics screen offers its DiagnosticPresenter: loading, empty, no-alert,
 * retry and error states, messages, content, refreshing, reloading, and opening or detailing an
 * AlertMinifiedResponse.
 */
package ai.cuddle.views;

import ai.cuddle.models.alert.AlertMinifiedResponse;
import ai.cuddle.presenter.DiagnosticPresenter;

import org.jetbrains.annotations.NotNull;

public interface DiagnosticView extends BaseView<DiagnosticPresenter> {

    void hideLoading();

    void showEmptyState();

    void showNoAlerts();

    void showRetry();

    void showError();

    void showMessage(@NotNull String message);

    void showContent();

    void clearAlerts();

    void refreshAlerts();

    void setRefreshing(boolean refreshing);

    void openAlert(@NotNull AlertMinifiedResponse alertMinifiedResponse);

    void showAlertDetail(@NotNull AlertMinifiedResponse alertMinifiedResponse);

    void showLoading(boolean loading);

    void reload();


}
