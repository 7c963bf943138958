package ai.cuddle.databinding;

import ai.cuddle.redesigncomponents.CuddleButtonLayout;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IntroducingBiometricDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView introductoryImage;

  @NonNull
  public final CuddleButtonLayout primaryButton;

  @NonNull
  public final CuddleButtonLayout secondaryButton;

  public IntroducingBiometricDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView introductoryImage, @NonNull CuddleButtonLayout primaryButton,
      @NonNull CuddleButtonLayout secondaryButton) {
    this.rootView = rootView;
    this.introductoryImage = introductoryImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
