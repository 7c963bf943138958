package ai.cuddle.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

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
}
