package ai.cuddle.fragments;

import android.view.View;

public final class BottomSheetClickListener implements View.OnClickListener {
    public static final BottomSheetClickListener autoAnalysis = new BottomSheetClickListener(0);
    public static final BottomSheetClickListener sortOption = new BottomSheetClickListener(1);
    public static final BottomSheetClickListener columnSettings = new BottomSheetClickListener(2);
    public static final BottomSheetClickListener dropDown = new BottomSheetClickListener(3);
    public final int mode;

    public BottomSheetClickListener(int i) {
        this.mode = i;
    }

    // Each case only reads a static field of the matching sheet's ViewHolder.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int flags = AutoAnalysisBottomSheet.ViewHolder.flags;
                return;
            }
            case 1: {
                int flags = AutoAnalysisSortOptionBottomSheetDialogFragment.ViewHolder.flags;
                return;
            }
            case 2: {
                int flags = ColumnSettingsBottomSheet.ViewHolder.flags;
                return;
            }
            default: {
                int flags = DropDownBottomSheetDialogFragment.ViewHolder.flags;
                return;
            }
        }
    }
}
