/*
 * Binds the fragment_measureinterpretation_list_dialog_item layout, whose root is itself a single
 * TextView. The binding's root and its text field are therefore the same view. inflate creates
 * that view and delegates to bind.
 */
package ai.cuddle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ai.cuddle.sift.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentMeasureinterpretationListDialogItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private FragmentMeasureinterpretationListDialogItemBinding(@NonNull TextView rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasureinterpretationListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. If attachToParent is true it is added to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_measureinterpretation_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasureinterpretationListDialogItemBinding bind(@NonNull View rootView) {
    // A null root gets an exception naming rootView before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup is needed: one TextView cast fills both fields. A root of any other type
    // throws ClassCastException.
    TextView text = (TextView) rootView;
    return new FragmentMeasureinterpretationListDialogItemBinding(text, text);
  }
}
