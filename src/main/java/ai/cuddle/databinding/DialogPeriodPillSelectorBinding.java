package ai.cuddle.databinding;

import ai.cuddle.redesigncomponents.CuddleButtonLayout;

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
}
