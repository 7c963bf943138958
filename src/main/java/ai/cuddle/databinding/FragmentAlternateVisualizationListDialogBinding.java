/*
 * Binds the alternate visualization list dialog layout, a FrameLayout root with a RecyclerView and
 * an icon ImageView. inflate creates the tree unattached, adds it to parent if asked, then
 * delegates to bind. bind requires both children and throws a NullPointerException naming the
 * first one that is absent.
 */
package ai.cuddle.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import ai.cuddle.sift.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentAlternateVisualizationListDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView iconImage;

  public FragmentAlternateVisualizationListDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlternateVisualizationListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's own root for bind. When
    // attachToParent is true, parent must be non-null.
    View rootView = inflater.inflate(R.layout.fragment_alternate_visualization_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentAlternateVisualizationListDialogBinding bind(@NonNull View rootView) {
    // Lookups run in order, recycler view first, and id keeps the one being tried, so a break
    // reports it. If both children are missing, only the recycler view is named.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new FragmentAlternateVisualizationListDialogBinding((FrameLayout) rootView,
          recyclerView, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
