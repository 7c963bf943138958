/*
 * Inflates the cuddle_dialog_layout resource and holds typed references to its views: a title, a
 * message, a text input, a loader, a deleting label, and positive and negative buttons inside
 * RelativeLayout containers. inflate() is the only factory. It inflates without attaching to the
 * parent, attaches if asked, then resolves each child by id with ViewBindings.findChildViewById in
 * a fixed order. All nine lookups must succeed before the constructor runs, so a binding returned
 * by inflate() never holds a null view. The first missing id aborts with a NullPointerException
 * that names that resource.
 */
package ai.cuddle.databinding;

import ai.cuddle.redesigncomponents.CuddleButtonLayout;
import ai.cuddle.redesigncomponents.CuddleTextInputLayout;
import ai.cuddle.redesigncomponents.UIInteractiveLoader;
import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CuddleDialogLayoutBinding implements ViewBinding {
  /**
   * This is the inflated top-level view, cast from the View that inflate() gets back, and
   * getRoot() returns it as the dialog content.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final CuddleTextInputLayout cuddleEdittextDialog;

  @NonNull
  public final TextView cuddleMessageDialog;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final UIInteractiveLoader loaderAnim;

  @NonNull
  public final CuddleButtonLayout negativeButtonCuddleDialog;

  @NonNull
  public final CuddleButtonLayout positiveButtonCuddleDialog;

  @NonNull
  public final TextView textDeleting;

  @NonNull
  public final TextView titleDialog;

  /**
   * Stores each view as given without checking it, so a binding built directly can hold nulls.
   * inflate() is the path that checks every lookup first.
   */
  public CuddleDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull CuddleTextInputLayout cuddleEdittextDialog,
      @NonNull TextView cuddleMessageDialog, @NonNull RelativeLayout inputLayout,
      @NonNull UIInteractiveLoader loaderAnim,
      @NonNull CuddleButtonLayout negativeButtonCuddleDialog,
      @NonNull CuddleButtonLayout positiveButtonCuddleDialog, @NonNull TextView textDeleting,
      @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cuddleEdittextDialog = cuddleEdittextDialog;
    this.cuddleMessageDialog = cuddleMessageDialog;
    this.inputLayout = inputLayout;
    this.loaderAnim = loaderAnim;
    this.negativeButtonCuddleDialog = negativeButtonCuddleDialog;
    this.positiveButtonCuddleDialog = positiveButtonCuddleDialog;
    this.textDeleting = textDeleting;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuddleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // returned view is this layout's root rather than the parent.
    View rootView = inflater.inflate(R.layout.cuddle_dialog_layout, parent, false);
    // A true flag with a null parent throws at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // In this labeled block, any failed lookup breaks out, skips the constructor and falls through
    // to the error below with id still set to the view that was missing.
    missingId: {
      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cuddle_edittext_dialog;
      CuddleTextInputLayout cuddleEdittextDialog = ViewBindings.findChildViewById(rootView, id);
      if (cuddleEdittextDialog == null) {
        break missingId;
      }

      id = R.id.cuddle_message_dialog;
      TextView cuddleMessageDialog = ViewBindings.findChildViewById(rootView, id);
      if (cuddleMessageDialog == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      RelativeLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.loaderAnim;
      UIInteractiveLoader loaderAnim = ViewBindings.findChildViewById(rootView, id);
      if (loaderAnim == null) {
        break missingId;
      }

      id = R.id.negative_button_cuddle_dialog;
      CuddleButtonLayout negativeButtonCuddleDialog = ViewBindings.findChildViewById(rootView, id);
      if (negativeButtonCuddleDialog == null) {
        break missingId;
      }

      id = R.id.positive_button_cuddle_dialog;
      CuddleButtonLayout positiveButtonCuddleDialog = ViewBindings.findChildViewById(rootView, id);
      if (positiveButtonCuddleDialog == null) {
        break missingId;
      }

      id = R.id.textDeleting;
      TextView textDeleting = ViewBindings.findChildViewById(rootView, id);
      if (textDeleting == null) {
        break missingId;
      }

      id = R.id.title_dialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded. The root cast assumes the
      // layout's top element is a RelativeLayout.
      return new CuddleDialogLayoutBinding((RelativeLayout) rootView, buttonLayout,
          cuddleEdittextDialog, cuddleMessageDialog, inputLayout, loaderAnim,
          negativeButtonCuddleDialog, positiveButtonCuddleDialog, textDeleting, titleDialog);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, ending in
    // id/loaderAnim when that lookup failed, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
