/*
 * Wraps a RelativeLayout as a binding root. The constructor is private, so only this class can
 * create one, and getRoot returns that layout.
 */
package ai.cuddle.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OnboardingFollowBoardUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private OnboardingFollowBoardUpdateBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
