/*
 * Presenter for the multi-trackboard screen that registers itself on its fragment during
 * construction and tracks a selected index.
 */
package ai.cuddle.presenter;

import ai.cuddle.adapters.MultiTrackboardAdapter;
import ai.cuddle.fragments.MultiTrackboardFragment;
import ai.cuddle.views.IMultiTrackboardView;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class MultiTrackboardPresenter implements BasePresenter{
    @NotNull
    public final IMultiTrackboardView view;
    public int selectedIndex;
    public MultiTrackboardPresenter(@NotNull IMultiTrackboardView view, @NotNull Context context) {
        // The view must be a MultiTrackboardFragment, because the next line casts it to store this
        // presenter and throws ClassCastException otherwise.
        this.view = view;
        ((MultiTrackboardFragment)view).presenter = this;
        // A local variable only, so the chosen list type is discarded when the constructor
        // returns.
        MultiTrackboardAdapter.LIST_TYPE listType=MultiTrackboardAdapter.LIST_TYPE.LIST;
        // Starts at -1, which is below any list index.
        this.selectedIndex=-1;
    }
}
