/*
 * Shares one click-listener class across four bottom sheets through the preset instances, each set
 * up with its own mode. When a click arrives, onClick switches on that mode, names the matching
 * sheet's ViewHolder class and returns. It never reads the clicked view and has no side effects.
 */
package ai.cuddle.fragments;

import android.view.View;

public final class BottomSheetClickListener implements View.OnClickListener {
    /**
     * The preset instances are built with modes 0 to 3, which pick the auto-analysis, sort-option,
     * column-settings and drop-down rows in turn.
     */
    public static final BottomSheetClickListener autoAnalysis = new BottomSheetClickListener(0);
    public static final BottomSheetClickListener sortOption = new BottomSheetClickListener(1);
    public static final BottomSheetClickListener columnSettings = new BottomSheetClickListener(2);
    public static final BottomSheetClickListener dropDown = new BottomSheetClickListener(3);
    public final int mode;

    public BottomSheetClickListener(int mode) {
        this.mode = mode;
    }

    // Each case only names the matching sheet's row class: a row click has no action of its own.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0, 1 and 2 have explicit cases. Mode 3, and any other value passed to the public
        // constructor, such as -1 or 7, falls to default and is handled as the drop-down row.
        switch (this.mode) {
            case 0: {
                Class<?> row = AutoAnalysisBottomSheet.ViewHolder.class;
                return;
            }
            case 1: {
                Class<?> row = AutoAnalysisSortOptionBottomSheetDialogFragment.ViewHolder.class;
                return;
            }
            case 2: {
                Class<?> row = ColumnSettingsBottomSheet.ViewHolder.class;
                return;
            }
            default: {
                Class<?> row = DropDownBottomSheetDialogFragment.ViewHolder.class;
                return;
            }
        }
    }
}
