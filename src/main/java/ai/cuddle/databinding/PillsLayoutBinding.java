/*
 * Wraps an included pills block. bind casts the given view to LinearLayout and finds its loader
 * and pill list by id, searching within that root and its descendants.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;
import android.view.View;
import android.widget.*;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PillsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pillsLoader;

  @NonNull
  public final LinearLayout pillsList;

  private PillsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pillsLoader, @NonNull LinearLayout pillsList) {
    this.rootView = rootView;
    this.pillsLoader = pillsLoader;
    this.pillsList = pillsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PillsLayoutBinding bind(@NonNull View rootView) {
    // This method only binds an existing view. The root cast fails with ClassCastException unless
    // the view is a LinearLayout.
    return new PillsLayoutBinding((LinearLayout) rootView, (ProgressBar) rootView.findViewById(R.id.pillsLoader), (LinearLayout) rootView.findViewById(R.id.pillsList));
  }
}
