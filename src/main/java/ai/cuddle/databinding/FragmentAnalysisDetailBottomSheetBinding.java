package ai.cuddle.databinding;

import ai.cuddle.redesigncomponents.CuddleButtonLayout;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentAnalysisDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CuddleButtonLayout actionButtonLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  public FragmentAnalysisDetailBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CuddleButtonLayout actionButtonLayout, @NonNull TextView descriptionText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButtonLayout = actionButtonLayout;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }
}
