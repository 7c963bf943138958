package ai.cuddle.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentResyncDataConfirmationDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  public FragmentResyncDataConfirmationDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LottieAnimationView progressAnimation,
      @NonNull LinearLayout progressLayout, @NonNull TextView messageText,
      @NonNull TextView statusMessageText, @NonNull TextView statusText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressLayout = progressLayout;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
