/*
 * Binds each AnswerDomain into one answer card. A card has the query label as its title, a row of
 * visualisation icons, the chart from ShowMoreAskFragment.createChartView, and benchmark and
 * break-down buttons. The icon and pill listeners hold this adapter. switchVisualization stores
 * the chosen type on the domain and rebinds that position, so the next bind shows the new
 * selection. visualizationView holds the chart whose settings button was tapped most recently.
 */
package ai.cuddle.adapters;

import ai.cuddle.adapters.holders.AnswerViewHolder;
import ai.cuddle.fragments.ShowMoreAskFragment;
import ai.cuddle.models.AnswerDomain;
import ai.cuddle.models.answer.explore.QueryVO;
import ai.cuddle.sift.R;
import ai.cuddle.widget.callbacks.BaseJavascriptCallback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The answer card of the detail screen: as an Ask card, with the visualisations it can be switched
 * to above its chart.
 */
public class ShowMoreAnswerAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Opens the sheet of an answer's benchmark or break-down pills. */
    public interface Listener {
        void showBottomSheet(ArrayList<QueryVO> options, String source, String title);
    }

    /**
     * Not copied, so changes made through switchVisualization land in the caller's list.
     */
    public final List<AnswerDomain> answers;
    public final List<String> visualizationTypes;
    public final Listener listener;
    public final AnswerAdapterNew.PivotHandler pivotHandler;
    public View visualizationView;

    public ShowMoreAnswerAdapterNew(List<AnswerDomain> answers, List<String> visualizationTypes, Listener listener,
                                    AnswerAdapterNew.PivotHandler pivotHandler) {
        this.answers = answers;
        this.visualizationTypes = visualizationTypes;
        this.listener = listener;
        this.pivotHandler = pivotHandler;
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AnswerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_card_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AnswerViewHolder answerHolder = (AnswerViewHolder) holder;
        AnswerDomain domain = answers.get(position);
        // A domain without a query shows no title.
        answerHolder.answerTitleView.setText(domain.query != null ? domain.query.getLabel() : null);

        // A stored choice wins. Otherwise the first type is used: with no choice and ["bar",
        // "line"], "bar" is selected. With no types, selected stays null.
        String selected = domain.selectedVisualization != null || visualizationTypes.isEmpty()
                ? domain.selectedVisualization : visualizationTypes.get(0);
        answerHolder.alternateVisualizationView.setVisualizations(visualizationTypes, selected);
        for (int i = 0; i < visualizationTypes.size(); i++) {
            // Reads icon i at child 2 * i; for example, the third type's icon is child 4. This
            // relies on setVisualizations placing the icons at even indexes.
            ImageView icon = (ImageView) answerHolder.alternateVisualizationView.getChildAt(2 * i);
            // String.valueOf turns a null selection into the text "null".
            icon.setOnClickListener(new ShowMoreAnswerAdapterNewClosure2(this, icon, holder, String.valueOf(selected), i, answerHolder, 0));
        }

        // Holders are recycled, so the chart from the previous binding is removed before the new
        // one is added.
        answerHolder.chartLayout.removeAllViews();
        final View chart = ShowMoreAskFragment.createChartView(holder.itemView.getContext(), domain);
        answerHolder.noDataFoundPanel.setVisibility(chart == null ? View.VISIBLE : View.GONE);
        if (chart != null) {
            answerHolder.chartLayout.addView(chart);
        }
        if (chart instanceof WebView) {
            ((WebView) chart).addJavascriptInterface(new BaseJavascriptCallback(domain.query, ShowMoreAskFragment.CHART_SOURCE), "cuddleV2");
        }
        answerHolder.tableSettingsButton.setVisibility(chart instanceof WebView ? View.VISIBLE : View.GONE);
        final ShowMoreAnswerAdapterNewClosure3 settingsClick = new ShowMoreAnswerAdapterNewClosure3(this);
        // The chart is stored at tap time, so the settings action works on the card that was
        // tapped rather than the last one bound.
        answerHolder.tableSettingsButton.setOnClickListener(v -> {
            visualizationView = chart;
            settingsClick.onClick(v);
        });

        Map<String, ArrayList<QueryVO>> pills = AnswerAdapterNew.pillsByType(domain);
        // Each button shows only when its pill type is present; the listener is attached either
        // way.
        answerHolder.benchmarkButton.setVisibility(pills.containsKey("BENCHMARK_ACROSS") ? View.VISIBLE : View.GONE);
        answerHolder.benchmarkButton.setOnClickListener(new ShowMoreClickListener(this, pills, 0));
        answerHolder.breakDownButton.setVisibility(pills.containsKey("BY_PILL") ? View.VISIBLE : View.GONE);
        answerHolder.breakDownButton.setOnClickListener(new ShowMoreClickListener(this, pills, 1));
    }

    /** Shows the answer at the given position as the given visualisation. */
    public void switchVisualization(String visualizationType, int position) {
        // Only that row is rebound. A position outside the list throws IndexOutOfBoundsException.
        answers.get(position).selectedVisualization = visualizationType;
        notifyItemChanged(position);
    }
}
