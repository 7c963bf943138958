/*
 * Wraps an included empty-state block whose root is a LinearLayout, and getRoot returns that root.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;
import android.view.View;
import android.widget.*;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyStateContainer;

  private LayoutEmptyStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyStateContainer) {
    this.rootView = rootView;
    this.emptyStateContainer = emptyStateContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyStateBinding bind(@NonNull View rootView) {
    // No child lookup happens here. The single LinearLayout cast fills both rootView and
    // emptyStateContainer, and a root of another type throws ClassCastException.
    return new LayoutEmptyStateBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
