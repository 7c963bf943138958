/*
 * Wraps a MaterialCardView as a binding root. With the constructor private, only code in this
 * class can create an instance, and getRoot returns the card.
 */
package ai.cuddle.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class OnboardingDriverAnalysisBetaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private OnboardingDriverAnalysisBetaBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

}
