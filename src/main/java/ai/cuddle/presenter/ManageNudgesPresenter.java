/*
 * Presenter that keeps its ManageNudgesView in a final field; the Context passed to the
 * constructor is not stored, and no method acts on the view.
 */
package ai.cuddle.presenter;

import ai.cuddle.views.ManageNudgesView;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class ManageNudgesPresenter implements BasePresenter{
    @NotNull
    public final ManageNudgesView view;

    public ManageNudgesPresenter(@NotNull ManageNudgesView view, @NotNull Context context) {
        this.view = view;
    }
}
