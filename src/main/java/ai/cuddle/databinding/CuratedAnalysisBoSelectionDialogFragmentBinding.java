/*
 * Inflates the BO selection dialog layout and exposes its content area, close icon, search icon,
 * search field and title. inflate() builds the view tree without attaching it, adds it to the
 * parent if asked, and hands the root to bind(). bind() resolves each view by id and passes them
 * to the constructor in a fixed positional order.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CuratedAnalysisBoSelectionDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView dialogCloseIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView titleText;

  public CuratedAnalysisBoSelectionDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView dialogCloseIcon,
      @NonNull View divider, @NonNull ImageView searchIcon, @NonNull EditText searchInput,
      @NonNull TextView titleText, @NonNull RelativeLayout toolbarLayout,
      @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dialogCloseIcon = dialogCloseIcon;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuratedAnalysisBoSelectionDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value this layout's root, which bind()
    // expects, rather than the parent.
    View root = inflater.inflate(R.layout.curated_analysis_bo_selection_dialog_fragment, parent, false);
    // When attaching, parent must be non-null. The explicit addView does what inflating with
    // attachToRoot true would have done.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuratedAnalysisBoSelectionDialogFragmentBinding bind(@NonNull View rootView) {
    // The lookups use plain findViewById, so a view missing from the layout reaches the
    // constructor as null instead of failing here. The root must be a LinearLayout, or the first
    // cast throws ClassCastException.
    return new CuratedAnalysisBoSelectionDialogFragmentBinding((LinearLayout) rootView,
        (LinearLayout) rootView.findViewById(R.id.contentLayout),
        (ImageView) rootView.findViewById(R.id.dialogCloseIcon),
        rootView.findViewById(R.id.divider),
        (ImageView) rootView.findViewById(R.id.searchIcon),
        (EditText) rootView.findViewById(R.id.searchInput),
        (TextView) rootView.findViewById(R.id.titleText),
        (RelativeLayout) rootView.findViewById(R.id.toolbarLayout),
        (LinearLayout) rootView.findViewById(R.id.viewLayout));
  }
}
