/*
 * Wraps a layout that is already inflated and whose root is a FrameLayout, exposing that root and
 * its button as fields. There is no inflate method, so callers inflate the layout themselves and
 * pass its root to bind.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;
import android.view.View;
import android.widget.*;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AutoAnalysisLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout autoAnalysisContainer;

  @NonNull
  public final Button autoAnalysisButton;

  private AutoAnalysisLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout autoAnalysisContainer, @NonNull Button autoAnalysisButton) {
    this.rootView = rootView;
    this.autoAnalysisContainer = autoAnalysisContainer;
    this.autoAnalysisButton = autoAnalysisButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoAnalysisLayoutBinding bind(@NonNull View rootView) {
    // The same root view fills both rootView and autoAnalysisContainer, so the two fields refer to
    // one object. A root that is not a FrameLayout fails here with a ClassCastException.
    return new AutoAnalysisLayoutBinding((FrameLayout) rootView, (FrameLayout) rootView, (Button) rootView.findViewById(R.id.autoAnalysisButton));
  }
}
