/*
 * Inflates and binds a period selector dialog that has a confirm button, a close icon, a header
 * with its title, and two RecyclerView lists. inflate() inflates unattached, attaches to the
 * parent if asked, and passes the root to bind(). bind() looks up only the views the constructor
 * stores and fills the remaining parameter slots with null. The root must be a ConstraintLayout.
 */
package ai.cuddle.databinding;

import ai.cuddle.redesigncomponents.CuddleButtonLayout;
import ai.cuddle.sift.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogPeriodPillSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CuddleButtonLayout confirmButton;

  @NonNull
  public final ImageView crossicon;

  @NonNull
  public final ConstraintLayout periodSelectorListHeader;

  @NonNull
  public final TextView timePeriodHeader;

  @NonNull
  public final RecyclerView periodPillSelectorList;

  @NonNull
  public final RecyclerView periodSelectorList;

  /**
   * The null slots in bind() line up with dialogPeriodPillDialogLayout, timePeriodHeaderDivider,
   * guideline and the last three parameters. Inserting or reordering a parameter therefore shifts
   * which argument lands in which slot.
   */
  public DialogPeriodPillSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CuddleButtonLayout confirmButton,
      @NonNull RelativeLayout dialogPeriodPillDialogLayout,
      @NonNull ImageView crossicon,
      @NonNull ConstraintLayout periodSelectorListHeader,
      @NonNull TextView timePeriodHeader,
      @NonNull View timePeriodHeaderDivider,
      @NonNull RecyclerView periodPillSelectorList,
      @NonNull Guideline guideline,
      @NonNull RecyclerView periodSelectorList,
      @NonNull TextView fillTrackingSelectorDescription,
      @NonNull RelativeLayout fillTrackingPeriodPillSelector,
      @NonNull View cuddlePeriodPillSelectorListItemTopBorder) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.crossicon = crossicon;
    this.periodSelectorListHeader = periodSelectorListHeader;
    this.timePeriodHeader = timePeriodHeader;
    this.periodPillSelectorList = periodPillSelectorList;
    this.periodSelectorList = periodSelectorList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPeriodPillSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself, which bind() needs for its cast.
    View root = inflater.inflate(R.layout.dialog_period_pill_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPeriodPillSelectorBinding bind(@NonNull View rootView) {
    // The uncast findViewById calls take each view's type from the matching constructor parameter.
    // A view missing from the layout reaches the constructor as null rather than raising an error
    // here.
    return new DialogPeriodPillSelectorBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.confirmButton), null, rootView.findViewById(R.id.crossicon),
        rootView.findViewById(R.id.periodSelectorListHeader), rootView.findViewById(R.id.timePeriodHeader), null,
        rootView.findViewById(R.id.periodPillSelectorList), null, rootView.findViewById(R.id.periodSelectorList),
        null, null, null);
  }
}
