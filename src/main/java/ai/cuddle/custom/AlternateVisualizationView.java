/*
 * Builds one icon-and-label pair per visualisation type from a list of type names.
 * setVisualizations rebuilds all pairs on each call: the icon is chosen from the type name
 * ignoring case, the selected type's icon is tinted differently, and the label text comes from
 * AlternateVisualizationListBottomSheet's visualizationLabel.
 */
package ai.cuddle.custom;

import ai.cuddle.fragments.AlternateVisualizationListBottomSheet;
import ai.cuddle.sift.R;
import ai.cuddle.utils.Utility;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** The visualisations an answer can be shown as, one icon each; the shown one is tinted. */
public class AlternateVisualizationView extends LinearLayout {

    public AlternateVisualizationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call first removes the previous views, so calling again with another selected type
     * re-tints without duplicating pairs; an empty list leaves the view empty.
     */
    public void setVisualizations(List<String> visualizationTypes, String selected) {
        removeAllViews();
        // The bottom sheet is created here only to reach its visualizationLabel method; it is not
        // shown or attached.
        AlternateVisualizationListBottomSheet names = new AlternateVisualizationListBottomSheet();
        for (String type : visualizationTypes) {
            ImageView icon = new ImageView(getContext());
            // Matching uses the upper-cased name, so "trend" and "Trend" both get the line-chart
            // icon; any unlisted type, such as "TABLE", falls to the table icon.
            switch (type.toUpperCase()) {
                case "TREND":
                case "MULTI_MEASURE_TREND":
                case "TARGETED_AGAINST_TREND":
                    icon.setImageResource(R.drawable.baseline_show_chart_24);
                    break;
                case "BAR":
                case "COLUMN":
                case "TARGETED_AGAINST_BAR":
                    icon.setImageResource(R.drawable.baseline_bar_chart_24);
                    break;
                case "LIST":
                    icon.setImageResource(R.drawable.baseline_view_list_24);
                    break;
                default:
                    icon.setImageResource(R.drawable.baseline_table_chart_24);
                    break;
            }
            icon.setContentDescription(type);
            // Only the type equal to selected, ignoring case, is tinted ink; all others get
            // text_03, and a null selected tints none as ink.
            icon.setColorFilter(getResources().getColor(type.equalsIgnoreCase(selected) ? R.color.ink : R.color.text_03), PorterDuff.Mode.SRC_IN);
            addView(icon);
            TextView label = new TextView(getContext());
            label.setText(names.visualizationLabel(type));
            // 4dp before and 12dp after the label separate it from its own icon and from the next
            // pair.
            label.setPadding(Utility.dpToPx(4), 0, Utility.dpToPx(12), 0);
            addView(label);
        }
    }
}
