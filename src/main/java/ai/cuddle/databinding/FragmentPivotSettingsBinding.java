/*
 * Holds the LinearLayout root of a settings layout together with one child layout, and exposes
 * that root through the ViewBinding contract so a fragment or dialog can show it.
 */
package ai.cuddle.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentPivotSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout copyLayout;

  public FragmentPivotSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout copyLayout, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout settingsLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.copyLayout = copyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot returns exactly the view passed to the constructor, because this binding never
    // creates or replaces views itself.
    return rootView;
  }
}
