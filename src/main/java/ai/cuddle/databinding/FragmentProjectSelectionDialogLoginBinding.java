/*
 * Wraps the project selection dialog layout. inflate builds the tree from
 * fragment_project_selection_dialog_login and attaches it to a parent if asked. bind then resolves
 * the back icon, list, title and back layout by id and builds the holder. getRoot returns the
 * ConstraintLayout so the dialog can show it.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentProjectSelectionDialogLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backicon;

  @NonNull
  public final RecyclerView listView;

  public FragmentProjectSelectionDialogLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backicon, @NonNull RecyclerView listView,
      @NonNull TextView titleText, @NonNull RelativeLayout backLayout) {
    this.rootView = rootView;
    this.backicon = backicon;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectSelectionDialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root instead of the parent. The optional attach
    // happens by hand on the next lines, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_project_selection_dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectSelectionDialogLoginBinding bind(@NonNull View rootView) {
    // findViewById is generic, so these calls need no casts; each target type is inferred from the
    // matching constructor parameter. If an id's widget does not match that type, a
    // ClassCastException is raised here. The argument order must follow the constructor.
    return new FragmentProjectSelectionDialogLoginBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.backicon), rootView.findViewById(R.id.listView),
        rootView.findViewById(R.id.titleText), rootView.findViewById(R.id.backLayout));
  }
}
