/*
 * Binds the delete-nudges confirmation dialog layout, exposing its texts, input area, Lottie
 * loader, button row and delete and cancel buttons as fields under a LinearLayout root. The two
 * inflate overloads both reach bind, which casts the root and passes it to the constructor. The
 * constructor then finds the eight children by id in one pass.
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
import com.airbnb.lottie.LottieAnimationView;

/** View binding of layout/dialog_delete_nudges_confirmation.xml. */
public final class DialogDeleteNudgesConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView deletingText;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button cancelButton;

  private DialogDeleteNudgesConfirmationBinding(@NonNull LinearLayout rootView) {
    // The root is stored before the lookups, each of which searches it and its descendants.
    this.rootView = rootView;
    this.titleText = rootView.findViewById(R.id.titleText);
    this.messageText = rootView.findViewById(R.id.messageText);
    this.inputLayout = rootView.findViewById(R.id.inputLayout);
    this.deletingText = rootView.findViewById(R.id.deletingText);
    // findViewById is generic, so the assignment casts the found view to LottieAnimationView, and
    // a view of another type with this id fails with a ClassCastException.
    this.loader = rootView.findViewById(R.id.loader);
    this.buttonLayout = rootView.findViewById(R.id.buttonLayout);
    this.deleteButton = rootView.findViewById(R.id.deleteButton);
    this.cancelButton = rootView.findViewById(R.id.cancelButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteNudgesConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the inflated root carries no layout parameters from a
    // container, which suits a view handed straight to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteNudgesConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching only when attachToParent is true keeps the root from being
    // added twice. That true case requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_nudges_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteNudgesConfirmationBinding bind(@NonNull View rootView) {
    // Any root that is not a LinearLayout fails this cast.
    return new DialogDeleteNudgesConfirmationBinding((LinearLayout) rootView);
  }
}
