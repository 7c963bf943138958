/*
 * Holds a pill row's indicator image, its title and interpretation texts, and the dotted views
 * above and below it, all looked up once at construction.
 */
package ai.cuddle.adapters.holders;

import ai.cuddle.custom.CustomDottedView;
import ai.cuddle.sift.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class PillsHolder extends RecyclerView.ViewHolder {
    public final ImageView indicatorImageView;
    public final TextView pillTitleView;
    public final TextView pillsInterpretationView;
    /**
     * The dotted views are CustomDottedView, so the layout must declare that type at these ids or
     * the assignment throws ClassCastException.
     */
    public final CustomDottedView topDottedView;
    public final CustomDottedView bottomDottedView;

    public PillsHolder(View itemView) {
        super(itemView);
        indicatorImageView = itemView.findViewById(R.id.indicatorImage);
        pillTitleView = itemView.findViewById(R.id.pillTitleTxt);
        pillsInterpretationView = itemView.findViewById(R.id.pillsInterpretationTxt);
        topDottedView = itemView.findViewById(R.id.topCustomDottedView);
        bottomDottedView = itemView.findViewById(R.id.bottomCustomDottedView);
    }
}
