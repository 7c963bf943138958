/*
 * Inflates the interpretation child item layout and holds its LinearLayout root and the
 * attributeName text view, which inflate finds once and passes to the public constructor.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class BusinessObjectInterpretationChildItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView attributeName;

  public BusinessObjectInterpretationChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attributeName) {
    this.rootView = rootView;
    this.attributeName = attributeName;
  }

  @NonNull
  public static BusinessObjectInterpretationChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without adding
    // the view, so the view is attached once, below, and only on request.
    View root = inflater.inflate(R.layout.business_object_interpretation_child_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return new BusinessObjectInterpretationChildItemBinding((LinearLayout) root,
        (TextView) root.findViewById(R.id.attributeName));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
