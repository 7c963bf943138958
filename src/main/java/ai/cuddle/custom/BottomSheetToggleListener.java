/*
 * Toggles a bottom sheet between expanded and collapsed on each click, and the mode given at
 * construction picks which state it drives. Mode 0 reads and sets the state of the
 * CustomDriverAnalysisBottomView itself, while any other mode drives that view's inner bottomSheet
 * behavior and reapplies the peek height before each change.
 */
package ai.cuddle.custom;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetToggleListener implements View.OnClickListener {
  public final int mode;
  public final CustomDriverAnalysisBottomView sheetView;

  public BottomSheetToggleListener(CustomDriverAnalysisBottomView customDriverAnalysisBottomView, int mode) {
    this.mode = mode;
    this.sheetView = customDriverAnalysisBottomView;
  }

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      // Written first, but this branch serves every mode except 0, which skips it and falls out of
      // the switch to the code below.
      default: {
        CustomDriverAnalysisBottomView customDriverAnalysisBottomView = this.sheetView;
        if (customDriverAnalysisBottomView.bottomSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
          // Peek height is reapplied before both state changes, so collapsing lands on the current
          // peek height.
          customDriverAnalysisBottomView.applyPeekHeight();
          customDriverAnalysisBottomView.bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
          return;
        }
        customDriverAnalysisBottomView.applyPeekHeight();
        customDriverAnalysisBottomView.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        return;
      }
      case 0:
    }
    CustomDriverAnalysisBottomView customDriverAnalysisBottomView = this.sheetView;
    if (customDriverAnalysisBottomView.getState() != BottomSheetBehavior.STATE_EXPANDED) {
      customDriverAnalysisBottomView.setState(BottomSheetBehavior.STATE_EXPANDED);
      return;
    }
    customDriverAnalysisBottomView.setState(BottomSheetBehavior.STATE_COLLAPSED);
  }
}
