/*
 * Pairs a ConstraintLayout root with a single Button. Both are passed to the public constructor
 * and held in final fields so callers can reach the button directly. getRoot returns the
 * ConstraintLayout.
 */
package ai.cuddle.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PinchZoomOnboardingDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button pinchZoomOnboardingOkBtn;

  public PinchZoomOnboardingDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button pinchZoomOnboardingOkBtn) {
    this.rootView = rootView;
    this.pinchZoomOnboardingOkBtn = pinchZoomOnboardingOkBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
