/*
 * Holds a section header row's title and subtitle text views, found once by id when the holder is
 * built, so binding code sets their text without searching the row again.
 */
package ai.cuddle.adapters.holders;

import ai.cuddle.sift.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A day's header in the nudge list. */
public class DiagnosticSectionViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleTextView;
    public final TextView subTitleTextView;

    public DiagnosticSectionViewHolder(View itemView) {
        super(itemView);
        titleTextView = itemView.findViewById(R.id.sectionTitleText);
        subTitleTextView = itemView.findViewById(R.id.sectionSubtitleText);
    }
}
