/*
 * Presenter for the full insight view. The constructor links the presenter into its fragment, and
 * showAlert records the alert, shows progress on the view, and then hands the alert to the
 * fragment to load.
 */
package ai.cuddle.presenter;

import ai.cuddle.fragments.ShowMoreDiagnosticFragment;
import ai.cuddle.models.alert.AlertMinifiedResponse;
import ai.cuddle.views.ShowMoreDiagnosticView;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ShowMoreDiagnosticPresesnter implements BasePresenter{
    @NotNull
    public final ShowMoreDiagnosticView view;
    @Nullable
    public AlertMinifiedResponse alert;

    public ShowMoreDiagnosticPresesnter(@NotNull ShowMoreDiagnosticView view, @NotNull Context context) {
        // The view must be a ShowMoreDiagnosticFragment, because the following cast throws
        // ClassCastException otherwise; the Context is not kept.
        this.view = view;
        ((ShowMoreDiagnosticFragment)view).presenter = this;
    }

    /** Shows the insight [alert] in full. */
    public void showAlert(@NotNull AlertMinifiedResponse alert) {
        // Stored before loading, so the field holds the latest requested alert even if loadAlert
        // throws.
        this.alert = alert;
        view.showProgress();
        ((ShowMoreDiagnosticFragment) view).loadAlert(alert);
    }
}
