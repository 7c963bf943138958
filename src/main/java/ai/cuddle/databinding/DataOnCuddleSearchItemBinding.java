/*
 * Holds typed references for a search result item with a LinearLayout root: name and feature
 * texts, an l2Name text, and the rows and layout around them. Instances are built only through the
 * constructor, which assigns each argument to the field of the same name. getRoot() returns the
 * root row.
 */
package ai.cuddle.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DataOnCuddleSearchItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView featureName;

  @NonNull
  public final LinearLayout featureRow2;

  @NonNull
  public final LinearLayout featureRowBottom;

  @NonNull
  public final TextView l2Name;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final TextView name;

  /**
   * Three TextView and three LinearLayout parameters share one positional list, so argument order
   * alone decides which field gets which view.
   */
  public DataOnCuddleSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureName, @NonNull LinearLayout featureRow2,
      @NonNull LinearLayout featureRowBottom, @NonNull TextView l2Name,
      @NonNull LinearLayout layoutName, @NonNull TextView name) {
    this.rootView = rootView;
    this.featureName = featureName;
    this.featureRow2 = featureRow2;
    this.featureRowBottom = featureRowBottom;
    this.l2Name = l2Name;
    this.layoutName = layoutName;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
