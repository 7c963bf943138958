/*
 * Presenter for one trackboard, identified by the id it is built with. It links itself into its
 * fragment, and the constructor leaves the nullable user config unset.
 */
package ai.cuddle.presenter;

import ai.cuddle.fragments.TrackFragmentNew;
import ai.cuddle.models.user.info.UserConfig;
import ai.cuddle.views.ITrackboardView;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class TrackboardPresenter implements BasePresenter{
    @NotNull
    public ITrackboardView view;
    @NotNull
    public String trackboardId;
    @Nullable
    public UserConfig userConfig;

    /**
     * The view must be a TrackFragmentNew, because the constructor casts it to set the presenter
     * field and throws ClassCastException otherwise; the Context is not stored, and both view and
     * trackboardId remain public and mutable.
     */
    public TrackboardPresenter(@NotNull ITrackboardView view, @NotNull Context context, @NotNull String trackboardId) {
        this.view = view;
        this.trackboardId=trackboardId;
        ((TrackFragmentNew)view).presenter = this;
    }
}
