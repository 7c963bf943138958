package ai.cuddle.custom;

import android.view.View;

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
      default: {
        CustomDriverAnalysisBottomView customDriverAnalysisBottomView = this.sheetView;
        if (customDriverAnalysisBottomView.bottomSheet.getState() != 3) {
          customDriverAnalysisBottomView.applyPeekHeight();
          customDriverAnalysisBottomView.bottomSheet.setState(3);
          return;
        }
        customDriverAnalysisBottomView.applyPeekHeight();
        customDriverAnalysisBottomView.bottomSheet.setState(4);
        return;
      }
      case 0:
    }
    CustomDriverAnalysisBottomView customDriverAnalysisBottomView = this.sheetView;
    if (customDriverAnalysisBottomView.getState() != 3) {
      customDriverAnalysisBottomView.setState(3);
      return;
    }
    customDriverAnalysisBottomView.setState(4);
  }
}
