/*
 * Inflates a CardView whose single bound child is a TextView and returns a binding to both. No
 * bind method exists, so the lookup happens inside inflate(). inflate() inflates unattached, adds
 * the root to the parent if asked, then finds the text view with findViewById.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class DriverAnalysisNlgViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView text;

  public DriverAnalysisNlgViewBinding(@NonNull CardView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverAnalysisNlgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.driver_analysis_nlg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The text view is cast without a presence check, so a missing id yields a null field.
    return new DriverAnalysisNlgViewBinding((CardView) root, (TextView) root.findViewById(R.id.text));
  }
}
