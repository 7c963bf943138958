package ai.cuddle.presenter;

import ai.cuddle.views.DiagnosticView;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/** Presenter of the nudge list: the main screen reaches the list's view through it. */
public final class DiagnosticPresenter implements BasePresenter {
    @NotNull
    public final DiagnosticView diagnosticView;

    public DiagnosticPresenter(@NotNull DiagnosticView view, @NotNull Context context) {
        this.diagnosticView = view;
    }

    @NotNull
    public DiagnosticView getView() {
        return diagnosticView;
    }
}
