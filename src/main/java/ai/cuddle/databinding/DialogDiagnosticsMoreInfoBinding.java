/*
 * Binds the diagnostics more-info dialog layout, exposing its title, progress loader, second
 * label, first list and action and close buttons under a LinearLayout root. Both inflate overloads
 * lead to bind, which casts the root and constructs the binding. The constructor itself resolves
 * the six children by id.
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
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout/dialog_diagnostics_more_info.xml. */
public final class DialogDiagnosticsMoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button closeButton;

  private DialogDiagnosticsMoreInfoBinding(@NonNull LinearLayout rootView) {
    // The root is assigned first, and every child lookup that follows searches from it.
    this.rootView = rootView;
    this.titleText = rootView.findViewById(R.id.titleText);
    // The generic findViewById result is cast to ProgressBar by this assignment, so a view of
    // another type with this id fails with a ClassCastException.
    this.loader = rootView.findViewById(R.id.loader);
    this.secondLabel = rootView.findViewById(R.id.secondLabel);
    // The RecyclerView is only located here; its adapter and layout manager are left to the
    // caller.
    this.firstList = rootView.findViewById(R.id.firstList);
    this.actionButton = rootView.findViewById(R.id.actionButton);
    this.closeButton = rootView.findViewById(R.id.closeButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiagnosticsMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The short overload passes a null parent and false, so nothing is attached and no container
    // layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiagnosticsMoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the addView call below attaches only when asked, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_diagnostics_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiagnosticsMoreInfoBinding bind(@NonNull View rootView) {
    // The cast requires the layout's top view to be a LinearLayout.
    return new DialogDiagnosticsMoreInfoBinding((LinearLayout) rootView);
  }
}
