/*
 * Holds the ConstraintLayout root and one RelativeLayout container of an onboarding dialog, and
 * getRoot() returns the root. The constructor also takes a GifImageView from the droidsonroids GIF
 * library and a TextView. No factory method exists, so instances come only from direct
 * construction.
 */
package ai.cuddle.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public final class DiagnosticsOnboardingDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cuddleDataOnLayout;

  public DiagnosticsOnboardingDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cuddleDataOnLayout, @NonNull GifImageView imageView3,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.cuddleDataOnLayout = cuddleDataOnLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
