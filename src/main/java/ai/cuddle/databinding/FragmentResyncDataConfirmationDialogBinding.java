/*
 * Binds the resync confirmation dialog layout. Its FrameLayout root holds a content area, a
 * progress area with a Lottie animation, and several text views. inflate creates the tree and
 * passes it to bind. bind checks each required child in a fixed order and either builds the
 * binding or throws, naming the first id it could not find.
 */
package ai.cuddle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ai.cuddle.sift.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

  @NonNull
  public static FragmentResyncDataConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_resync_data_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResyncDataConfirmationDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. The code below turns that id into a resource name.
    int id;
    // Every failed lookup breaks out of this block. The break skips the return and lands on the
    // throw, so the method never hands back a partly filled binding.
    missingId: {
      id = R.id.contentLayout;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, but not
      // the root itself, and returns null when the id is absent.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progressAnimation;
      LottieAnimationView progressAnimation = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.statusMessageText;
      TextView statusMessageText = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All seven lookups succeeded, so every argument is non-null. The cast of the root to
      // FrameLayout still throws a ClassCastException if the layout's top element is another type.
      return new FragmentResyncDataConfirmationDialogBinding((FrameLayout) rootView, contentLayout,
          progressAnimation, progressLayout, messageText, statusMessageText, statusText, titleText);
    }
    // Example: if contentLayout and progressAnimation are found but progressLayout is absent, id
    // still equals R.id.progressLayout. getResourceName then gives its package:type/entry name,
    // and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
