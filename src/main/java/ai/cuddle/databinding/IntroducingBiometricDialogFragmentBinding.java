/*
 * Binds the introducing_biometric_dialog_fragment layout: a ConstraintLayout root with an image
 * and two CuddleButtonLayout buttons. inflate builds the tree and calls bind. bind requires all
 * three children and checks them in a fixed order. It either returns a fully filled binding or
 * throws, naming the first id it could not find.
 */
package ai.cuddle.databinding;

import ai.cuddle.redesigncomponents.CuddleButtonLayout;
import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IntroducingBiometricDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView introductoryImage;

  @NonNull
  public final CuddleButtonLayout primaryButton;

  @NonNull
  public final CuddleButtonLayout secondaryButton;

  public IntroducingBiometricDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView introductoryImage, @NonNull CuddleButtonLayout primaryButton,
      @NonNull CuddleButtonLayout secondaryButton) {
    this.rootView = rootView;
    this.introductoryImage = introductoryImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroducingBiometricDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.introducing_biometric_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroducingBiometricDialogFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a check fails it still holds the id that was
    // not found.
    int id = R.id.introductoryImage;
    // ViewBindings.findChildViewById searches the root's children and their subtrees, but not the
    // root itself, and returns null when the id is absent.
    ImageView introductoryImage = ViewBindings.findChildViewById(rootView, id);
    // The nested checks work like a labeled block: a null at any level skips the return and falls
    // through to the throw. For example, if the image is found but primaryButton is absent, id
    // stays R.id.primaryButton and the secondaryButton lookup never runs.
    if (introductoryImage != null) {
      id = R.id.primaryButton;
      CuddleButtonLayout primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton != null) {
        id = R.id.secondaryButton;
        CuddleButtonLayout secondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton != null) {
          return new IntroducingBiometricDialogFragmentBinding((ConstraintLayout) rootView, introductoryImage,
              primaryButton, secondaryButton);
        }
      }
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the missing view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
