/*
 * Binds the fragment_untrack_list_dialog layout, a FrameLayout root holding a close area, a title
 * and a RecyclerView. inflate builds the tree, attaches it to a parent if asked, and then does the
 * id lookups itself. The close layout and the list are the only child views the caller can reach
 * afterwards.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentUntrackListDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final RecyclerView listview;

  public FragmentUntrackListDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout closeLayout, @NonNull TextView titleText,
      @NonNull RecyclerView listview, @NonNull RelativeLayout titlelayout) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.listview = listview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUntrackListDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the inflated FrameLayout. Attaching is
    // done below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_untrack_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The casts check each widget type, and a mismatch throws a ClassCastException here. The
    // lookup order must match the constructor's parameter order.
    return new FragmentUntrackListDialogBinding((FrameLayout) root,
        (RelativeLayout) root.findViewById(R.id.closeLayout),
        (TextView) root.findViewById(R.id.titleText),
        (RecyclerView) root.findViewById(R.id.listview),
        (RelativeLayout) root.findViewById(R.id.titlelayout));
  }
}
