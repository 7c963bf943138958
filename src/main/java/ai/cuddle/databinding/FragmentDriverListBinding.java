/*
 * Wraps the fragment_driver_list layout, a FrameLayout root that holds one RecyclerView. inflate
 * builds the tree and passes the root and its driversList child to the public constructor, and
 * getRoot later returns that FrameLayout.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentDriverListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView driversList;

  public FragmentDriverListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView driversList) {
    this.rootView = rootView;
    this.driversList = driversList;
  }

  @NonNull
  public static FragmentDriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // then needs a non-null parent. The cast fails unless the root is a FrameLayout.
    View root = inflater.inflate(R.layout.fragment_driver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentDriverListBinding((FrameLayout) root,
        (RecyclerView) root.findViewById(R.id.driversList));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
