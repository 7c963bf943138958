package ai.cuddle.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GuidesPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout guideLayout;

  public GuidesPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout guideLayout) {
    this.rootView = rootView;
    this.guideLayout = guideLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
