package ai.cuddle.databinding;

import ai.cuddle.redesigncomponents.CuddleButtonLayout;
import ai.cuddle.redesigncomponents.CuddleTextInputLayout;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final CuddleButtonLayout submitButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final CuddleTextInputLayout confirmPasswordInput;

  @NonNull
  public final CuddleTextInputLayout newPasswordInput;

  @NonNull
  public final MaterialProgressBar loadMore;

  @NonNull
  public final ConstraintLayout changePasswordDialog;

  public DialogChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView closeIcon,
      @NonNull CuddleButtonLayout submitButton, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView headerImage, @NonNull TextView errorText,
      @NonNull CuddleTextInputLayout confirmPasswordInput,
      @NonNull CuddleTextInputLayout newPasswordInput, @NonNull MaterialProgressBar loadMore,
      @NonNull ConstraintLayout changePasswordDialog, @NonNull TextView titleText,
      @NonNull RelativeLayout progressLayout) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.errorText = errorText;
    this.confirmPasswordInput = confirmPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.loadMore = loadMore;
    this.changePasswordDialog = changePasswordDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
