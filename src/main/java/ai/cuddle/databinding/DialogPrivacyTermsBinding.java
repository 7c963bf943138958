/*
 * Inflates the privacy-terms dialog layout and binds its seven child views, including the accept
 * and cancel buttons, the texts and a Lottie loader, under a LinearLayout root. inflate always
 * goes through bind, so there is one lookup path. bind checks the children in a fixed order and
 * returns a fully populated binding or throws an exception naming the first absent view.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogPrivacyTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private DialogPrivacyTermsBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton,
      @NonNull LinearLayout buttonLayout, @NonNull Button cancelButton,
      @NonNull LinearLayout inputLayout, @NonNull LottieAnimationView loader,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.inputLayout = inputLayout;
    this.loader = loader;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, since attachToRoot is false. The addView call
    // below attaches the root once, when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyTermsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path after a break can name the missing view.
    int id;
    // Breaking out of this labelled block skips the return and lands on the shared exception
    // below.
    missingId: {
      id = R.id.acceptButton;
      // findChildViewById looks below the root and returns null when the id is absent, and that
      // null causes the break.
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. The root cast assumes a LinearLayout
      // top view.
      return new DialogPrivacyTermsBinding((LinearLayout) rootView, acceptButton, buttonLayout,
          cancelButton, inputLayout, loader, messageText, titleText);
    }
    // For example, if acceptButton, buttonLayout and cancelButton are found but inputLayout is
    // not, id holds R.id.inputLayout here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception stops binding at once, so no instance ever holds a null child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
