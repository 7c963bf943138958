/*
 * Holds the ConstraintLayout root and one TextView, textView16, of an onboarding share dialog, and
 * getRoot() returns the root. The constructor also takes a GifImageView and three other views in a
 * fixed order. No factory method exists, so callers construct the binding directly.
 */
package ai.cuddle.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public final class DialogOnboardingShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView16;

  public DialogOnboardingShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView imageView8, @NonNull TextView textView16,
      @NonNull RelativeLayout view11, @NonNull TextView view14, @NonNull TextView view15) {
    this.rootView = rootView;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
