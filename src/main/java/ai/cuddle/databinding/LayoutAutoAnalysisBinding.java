/*
 * Wraps an included auto-analysis block. bind casts the given view to FrameLayout and finds its
 * button by id, and getRoot returns that FrameLayout.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;
import android.view.View;
import android.widget.*;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutAutoAnalysisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAutoAnalysis;

  private LayoutAutoAnalysisBinding(@NonNull FrameLayout rootView, @NonNull Button btnAutoAnalysis) {
    this.rootView = rootView;
    this.btnAutoAnalysis = btnAutoAnalysis;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoAnalysisBinding bind(@NonNull View rootView) {
    // This method only binds an existing view. The cast fails with ClassCastException unless the
    // root is a FrameLayout.
    return new LayoutAutoAnalysisBinding((FrameLayout) rootView, (Button) rootView.findViewById(R.id.btnAutoAnalysis));
  }
}
