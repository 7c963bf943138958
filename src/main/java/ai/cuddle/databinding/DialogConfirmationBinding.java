/*
 * Binds the confirmation dialog layout, exposing its title and message text, its button row and
 * its positive and negative buttons under a LinearLayout root. Both inflate overloads end in bind,
 * which only casts the root and passes it to the constructor. The constructor itself then looks up
 * the five children by id.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of layout/dialog_confirmation.xml. */
public final class DialogConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  private DialogConfirmationBinding(@NonNull LinearLayout rootView) {
    // The root is stored first, and each child lookup below searches it and its descendants by id.
    this.rootView = rootView;
    this.titleText = rootView.findViewById(R.id.titleText);
    this.messageText = rootView.findViewById(R.id.messageText);
    this.buttonLayout = rootView.findViewById(R.id.buttonLayout);
    this.positiveButton = rootView.findViewById(R.id.positiveButton);
    this.negativeButton = rootView.findViewById(R.id.negativeButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // The short overload inflates with no parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. The addView call below attaches the root only on request, and
    // then the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // The cast requires a LinearLayout root; any other view type fails here with a
    // ClassCastException.
    return new DialogConfirmationBinding((LinearLayout) rootView);
  }
}
