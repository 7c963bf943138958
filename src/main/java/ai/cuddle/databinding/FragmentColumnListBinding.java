package ai.cuddle.databinding;

import ai.cuddle.redesigncomponents.UIInteractiveLoader;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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
}
