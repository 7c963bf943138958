/*
 * Wraps an included loading block. bind casts the given view to FrameLayout and finds its
 * ProgressBar by id, and getRoot returns the FrameLayout.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;
import android.view.View;
import android.widget.*;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutLoadingContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  private LayoutLoadingContainerBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingContainerBinding bind(@NonNull View rootView) {
    // There is no inflate method, so the view must come from a tree that is already inflated. A
    // root that is not a FrameLayout throws ClassCastException.
    return new LayoutLoadingContainerBinding((FrameLayout) rootView, (ProgressBar) rootView.findViewById(R.id.loadingView));
  }
}
