/*
 * Holds the list dialog's LinearLayout root, its close image and its RecyclerView. The class has
 * no inflate or bind method, so the constructor is the only entry point, and it expects views
 * already taken from the inflated layout.
 */
package ai.cuddle.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentBointerpretationListDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentBointerpretationListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImage, @NonNull View divider2,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout headerLayout) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
