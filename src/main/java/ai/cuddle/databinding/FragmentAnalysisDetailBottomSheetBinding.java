/*
 * Binds the analysis detail bottom sheet layout: a LinearLayout root with a button layout, a
 * description text and a title text. inflate builds the tree without attaching it, optionally adds
 * it to parent, and delegates to bind. bind finds each child among the root's descendants and
 * constructs the binding only when all three exist. Otherwise it throws a NullPointerException
 * carrying the missing id's resource name.
 */
package ai.cuddle.databinding;

import ai.cuddle.redesigncomponents.CuddleButtonLayout;

import android.widget.LinearLayout;
import android.widget.TextView;

import ai.cuddle.sift.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentAnalysisDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CuddleButtonLayout actionButtonLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  public FragmentAnalysisDetailBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CuddleButtonLayout actionButtonLayout, @NonNull TextView descriptionText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButtonLayout = actionButtonLayout;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalysisDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; attaching by hand keeps the returned
    // view the inflated root rather than the parent.
    View rootView = inflater.inflate(R.layout.fragment_analysis_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentAnalysisDetailBottomSheetBinding bind(@NonNull View rootView) {
    // The checks run as actionButtonLayout, descriptionText, titleText, and id is overwritten
    // before each, so after a break it names the first absent view. Example: a layout lacking both
    // text views reports descriptionText.
    int id;
    missingId: {
      id = R.id.actionButtonLayout;
      CuddleButtonLayout actionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLayout == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentAnalysisDetailBottomSheetBinding((LinearLayout) rootView,
          actionButtonLayout, descriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
