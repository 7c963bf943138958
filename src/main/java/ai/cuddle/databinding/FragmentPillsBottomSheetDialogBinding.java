/*
 * Binds the fragment_pills_bottom_sheet_dialog layout, a LinearLayout root with a title and an
 * option list. inflate builds the tree, and bind looks up both children by id and hands them with
 * the root to the private constructor.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentPillsBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView optionList;

  private FragmentPillsBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull RecyclerView optionList) {
    this.rootView = rootView;
    this.title = title;
    this.optionList = optionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPillsBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the root itself is returned. If attachToParent is true
    // the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_pills_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPillsBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Both lookups search the root and its descendants by id, and the root cast requires a
    // LinearLayout.
    return new FragmentPillsBottomSheetDialogBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.title), rootView.findViewById(R.id.optionList));
  }
}
