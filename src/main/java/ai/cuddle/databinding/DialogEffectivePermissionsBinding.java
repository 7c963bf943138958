/*
 * Binds the effective-permissions dialog layout, exposing its close image and permissions list
 * under a LinearLayout root. Both inflate overloads end in bind, whose constructor finds the two
 * children by id.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout/dialog_effective_permissions.xml. */
public final class DialogEffectivePermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView permissionsList;

  private DialogEffectivePermissionsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // closeButton is typed ImageView, so the view with this id is cast to that type on assignment.
    this.closeButton = rootView.findViewById(R.id.closeButton);
    // The list is only located here; setting its adapter and layout manager is left to the caller.
    this.permissionsList = rootView.findViewById(R.id.permissionsList);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEffectivePermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEffectivePermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that it is added once at most, by the addView call below,
    // and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_effective_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEffectivePermissionsBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails this cast.
    return new DialogEffectivePermissionsBinding((LinearLayout) rootView);
  }
}
