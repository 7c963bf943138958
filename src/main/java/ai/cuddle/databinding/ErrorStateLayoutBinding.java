/*
 * Binds an already inflated error-state layout and exposes its root and message TextView. bind()
 * is the only factory. It resolves the message, title and image by id, in that order, with
 * ViewBindings.findChildViewById. It throws a NullPointerException naming the first missing view,
 * so a binding it returns has all three.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorStateLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView errorStateMessage;

  public ErrorStateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorStateMessage, @NonNull TextView errorStateTitle,
      @NonNull ImageView imageView3) {
    this.rootView = rootView;
    this.errorStateMessage = errorStateMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorStateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup leaves this labeled block early. Only when all three succeed does the
    // return run; otherwise control falls to the error with id still naming the missing view.
    missingId: {
      id = R.id.errorStateMessage;
      TextView errorStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorStateMessage == null) {
        break missingId;
      }

      id = R.id.errorStateTitle;
      TextView errorStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorStateTitle == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      return new ErrorStateLayoutBinding((ConstraintLayout) rootView, errorStateMessage,
          errorStateTitle, imageView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
