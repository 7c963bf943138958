/*
 * Inflates and binds the change-password dialog, which has a close icon, new and confirm password
 * inputs, an error text, a submit button and a progress bar inside ConstraintLayout and
 * RelativeLayout containers. The one-argument inflate() delegates to the three-argument one with
 * no parent. That version inflates unattached, adds the root to the parent if asked, and passes it
 * to bind(). bind() looks up every view with findViewById, casts each to its declared type and
 * hands them to the constructor in a fixed order. The root must be a ConstraintLayout.
 */
package ai.cuddle.databinding;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.View;

import android.view.LayoutInflater;

import ai.cuddle.sift.R;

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
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ConstraintLayout changePasswordDialog;

  /**
   * Parameter order must match the argument order in bind(). confirmPasswordInput comes just
   * before newPasswordInput and both have the same type, so swapping them would still compile but
   * bind each field to the other input.
   */
  public DialogChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView closeIcon,
      @NonNull CuddleButtonLayout submitButton, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView headerImage, @NonNull TextView errorText,
      @NonNull CuddleTextInputLayout confirmPasswordInput,
      @NonNull CuddleTextInputLayout newPasswordInput, @NonNull MaterialProgressBar progressBar,
      @NonNull ConstraintLayout changePasswordDialog, @NonNull TextView titleText,
      @NonNull RelativeLayout progressLayout) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.errorText = errorText;
    this.confirmPasswordInput = confirmPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.progressBar = progressBar;
    this.changePasswordDialog = changePasswordDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout_* attributes are not resolved against
   * any parent.
   */
  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the dialog root that bind() casts, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    // A missing id makes findViewById return null, and casting null succeeds, so the constructor
    // receives null rather than failing here. A view of a different type throws ClassCastException
    // at its cast.
    return new DialogChangePasswordBinding((ConstraintLayout) rootView,
        (ConstraintLayout) rootView.findViewById(R.id.containerLayout),
        (ImageView) rootView.findViewById(R.id.closeIcon),
        (CuddleButtonLayout) rootView.findViewById(R.id.submitButton),
        (RelativeLayout) rootView.findViewById(R.id.contentLayout),
        (ImageView) rootView.findViewById(R.id.headerImage),
        (TextView) rootView.findViewById(R.id.errorText),
        (CuddleTextInputLayout) rootView.findViewById(R.id.confirmPasswordInput),
        (CuddleTextInputLayout) rootView.findViewById(R.id.newPasswordInput),
        (MaterialProgressBar) rootView.findViewById(R.id.progressBar),
        (ConstraintLayout) rootView.findViewById(R.id.changePasswordDialog),
        (TextView) rootView.findViewById(R.id.titleText),
        (RelativeLayout) rootView.findViewById(R.id.progressLayout));
  }
}
