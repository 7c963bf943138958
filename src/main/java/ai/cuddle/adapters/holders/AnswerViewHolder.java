/*
 * Finds the views of an answer card once, when the holder is made, so binding code can reach them
 * through public final fields without searching again.
 */
package ai.cuddle.adapters.holders;

import ai.cuddle.custom.AlternateVisualizationView;
import ai.cuddle.sift.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** An answer card: its title, chart, visualisation switch and the benchmark, break-down and table-settings buttons. */
public class AnswerViewHolder extends RecyclerView.ViewHolder {

    public final TextView answerTitleView;
    public final ViewGroup chartLayout;
    public final View noDataFoundPanel;
    public final View benchmarkButton;
    public final View breakDownButton;
    public final View tableSettingsButton;
    public final View optionsButton;
    /**
     * The declared type must match the view in the layout; a different class throws
     * ClassCastException when the holder is built.
     */
    public final AlternateVisualizationView alternateVisualizationView;

    /**
     * Any id missing from the inflated layout leaves its field null, and final fields cannot be
     * set later.
     */
    public AnswerViewHolder(@NonNull View itemView) {
        super(itemView);
        answerTitleView = itemView.findViewById(R.id.answerTitle);
        // Typed as ViewGroup, so the view under the id chart must be a container.
        chartLayout = itemView.findViewById(R.id.chart);
        noDataFoundPanel = itemView.findViewById(R.id.noDataFoundPanel);
        benchmarkButton = itemView.findViewById(R.id.benchmarkButton);
        breakDownButton = itemView.findViewById(R.id.breakDownButton);
        tableSettingsButton = itemView.findViewById(R.id.tableSettingsButton);
        // The options button is looked up under the id answerOptionsButton.
        optionsButton = itemView.findViewById(R.id.answerOptionsButton);
        alternateVisualizationView = itemView.findViewById(R.id.alternateVisualizationView);
    }
}
