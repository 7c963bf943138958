/*
 * Wraps a single FlexboxLayout as a binding root. Its constructor is private, so only code inside
 * this class can create an instance, and getRoot returns that layout.
 */
package ai.cuddle.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

public final class LayoutConnectedAppsBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  private LayoutConnectedAppsBinding(@NonNull FlexboxLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

}
