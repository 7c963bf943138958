/*
 * Holds a ConstraintLayout root together with a RelativeLayout container and an ImageView. The
 * public constructor takes the container before the image, the reverse of the field order, so
 * callers must follow the parameter order. getRoot returns the ConstraintLayout.
 */
package ai.cuddle.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MultitrackOnboardingDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView gifImageView;

  @NonNull
  public final RelativeLayout layoutGif;

  public MultitrackOnboardingDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layoutGif, @NonNull ImageView gifImageView,
      @NonNull TextView multitrackOnboardingText) {
    this.rootView = rootView;
    this.gifImageView = gifImageView;
    this.layoutGif = layoutGif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
