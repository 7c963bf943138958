/*
 * Binds a layout whose only view is its RecyclerView root. The constructor stores it and getRoot()
 * returns it, so there are no child references to resolve.
 */
package ai.cuddle.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CustomDataOnCuddleSearchResultBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public CustomDataOnCuddleSearchResultBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
