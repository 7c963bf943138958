package ai.cuddle.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class GuideViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView textDescription;

  public GuideViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull Guideline verticalGuideline, @NonNull ImageView iconImage,
      @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.textDescription = textDescription;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
