/*
 * Binds a column list layout: a RelativeLayout root with a RecyclerView, an error layout and a
 * loader. There is no inflate here, so callers inflate the layout themselves and pass the root to
 * bind. bind requires all three children and throws a NullPointerException naming the first
 * missing id.
 */
package ai.cuddle.databinding;

import ai.cuddle.redesigncomponents.UIInteractiveLoader;
import ai.cuddle.sift.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentColumnListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final UIInteractiveLoader loader;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentColumnListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout errorLayout,
      @NonNull UIInteractiveLoader loader) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColumnListBinding bind(@NonNull View rootView) {
    // Checks run as recyclerView, errorLayout, loader, and id is set before each, so a break
    // reports the one in progress. Example: without an error layout, loader is never searched and
    // the message names errorLayout.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      RelativeLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      UIInteractiveLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new FragmentColumnListBinding((RelativeLayout) rootView, recyclerView, errorLayout, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
