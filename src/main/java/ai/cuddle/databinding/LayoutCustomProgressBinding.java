package ai.cuddle.databinding;

import ai.cuddle.sift.R;
import android.view.View;
import android.widget.*;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutCustomProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  private LayoutCustomProgressBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomProgressBinding bind(@NonNull View rootView) {
    return new LayoutCustomProgressBinding((FrameLayout) rootView, (ProgressBar) rootView.findViewById(R.id.loadingView));
  }
}
