/*
 * Binds a list of AnswerDomain items to cards. An item with neither answer JSON nor an error gets
 * a placeholder holder, and every other item gets a full answer card. Binding builds the chart
 * through ShowMoreAskFragment and groups the item's pills by type to decide which option buttons
 * appear. Clicks go to small listener classes that call back into this adapter's public fields and
 * methods. Opening a card copies the answer into a PillsDomain and hands it to the interaction
 * listener.
 */
package ai.cuddle.adapters;

import ai.cuddle.adapters.holders.AnswerEmptyViewHolder;
import ai.cuddle.adapters.holders.AnswerViewHolder;
import ai.cuddle.databinding.AnswerCardLayoutEmptyBinding;
import ai.cuddle.fragments.AnswerOptionsListDialogFragment;
import ai.cuddle.fragments.AskFragment;
import ai.cuddle.fragments.ShowMoreAskFragment;
import ai.cuddle.models.AnswerDomain;
import ai.cuddle.models.PillsDomain;
import ai.cuddle.models.answer.Query;
import ai.cuddle.models.answer.explore.QueryVO;
import ai.cuddle.models.tableSettings.TablePivot;
import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Ask tab's answer cards: a shimmer while an answer is on its way, then its title, its chart
 * (drawn as in the detail screen) and its benchmark, break-down, table-settings and options buttons.
 */
public class AnswerAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Opens the sheet of an answer's benchmark or break-down pills. */
    public interface OptionsListener {
        void openOptionsBottomSheet(ArrayList<QueryVO> options, String source, String title);
    }

    /** Takes the pivot a table answer reports as its settings. */
    public interface PivotHandler {
        void applyTablePivot(TablePivot tablePivot);
    }

    /**
     * An item changes from TYPE_EMPTY to TYPE_ANSWER once its answer JSON or its error is set. The
     * adapter must be notified of that change before the card is rebuilt.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_ANSWER = 1;

    /**
     * The caller's list is kept by reference, so changes the caller makes appear here once the
     * adapter is notified.
     */
    public final List<AnswerDomain> answers;
    public final OptionsListener optionsListener;
    public final PivotHandler pivotHandler;
    public final AskFragment.OnAskFragmentInteractionListener interactionListener;
    /**
     * While true, the options button ignores taps; it is the only button that checks this flag
     * here.
     */
    public boolean clicksDisabled;
    /**
     * Holds the chart of the card whose table-settings button was tapped most recently; it is set
     * just before the shared handler runs.
     */
    public View visualizationView;

    public AnswerAdapterNew(List<AnswerDomain> answers, OptionsListener optionsListener, PivotHandler pivotHandler,
                            AskFragment.OnAskFragmentInteractionListener interactionListener) {
        this.answers = answers;
        this.optionsListener = optionsListener;
        this.pivotHandler = pivotHandler;
        this.interactionListener = interactionListener;
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    @Override
    public int getItemViewType(int position) {
        AnswerDomain domain = answers.get(position);
        // An error alone is enough for a full card: for example, a null answerJson with an error
        // set still gives TYPE_ANSWER.
        return domain.answerJson == null && domain.error == null ? TYPE_EMPTY : TYPE_ANSWER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_EMPTY) {
            return new AnswerEmptyViewHolder(AnswerCardLayoutEmptyBinding.inflate(inflater, parent, false).getRoot());
        }
        return new AnswerViewHolder(inflater.inflate(R.layout.answer_card_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders need no binding.
        if (!(holder instanceof AnswerViewHolder)) {
            return;
        }
        AnswerViewHolder answerHolder = (AnswerViewHolder) holder;
        AnswerDomain domain = answers.get(position);
        answerHolder.answerTitleView.setText(domain.query != null ? domain.query.getLabel() : null);
        // The title and the whole card get separate listeners, told apart by the last argument (0
        // for the title, 1 for the card).
        answerHolder.answerTitleView.setOnClickListener(new AnswerItemClickListener(this, position, answerHolder, 0));
        answerHolder.itemView.setOnClickListener(new AnswerItemClickListener(this, position, answerHolder, 1));

        // A recycled card still holds its previous chart, so that chart is removed before the new
        // one is added.
        answerHolder.chartLayout.removeAllViews();
        final View chart = ShowMoreAskFragment.createChartView(holder.itemView.getContext(), domain);
        // When no chart view is created, the no-data panel is shown in its place.
        answerHolder.noDataFoundPanel.setVisibility(chart == null ? View.VISIBLE : View.GONE);
        if (chart != null) {
            answerHolder.chartLayout.addView(chart);
        }
        // Table settings are offered only when the chart is a WebView.
        answerHolder.tableSettingsButton.setVisibility(chart instanceof WebView ? View.VISIBLE : View.GONE);
        final AnswerAdapterNewClosure3 settingsClick = new AnswerAdapterNewClosure3(this);
        // visualizationView is set to this card's chart before the shared settings handler runs.
        answerHolder.tableSettingsButton.setOnClickListener(v -> {
            visualizationView = chart;
            settingsClick.onClick(v);
        });

        answerHolder.optionsButton.setOnClickListener(v -> {
            if (!clicksDisabled) {
                // Uses the domain captured at bind time, not whatever item is currently at this
                // position.
                AnswerOptionsListDialogFragment.open(v.getContext(), domain, "ASK_FRAGMENT");
            }
        });

        Map<String, ArrayList<QueryVO>> pills = pillsByType(domain);
        // Each button shows only when at least one pill of its type exists, and each button's
        // listener receives the whole map.
        answerHolder.benchmarkButton.setVisibility(pills.containsKey("BENCHMARK_ACROSS") ? View.VISIBLE : View.GONE);
        answerHolder.benchmarkButton.setOnClickListener(new AnswerOptionClickListener(this, pills, 0));
        answerHolder.breakDownButton.setVisibility(pills.containsKey("BY_PILL") ? View.VISIBLE : View.GONE);
        answerHolder.breakDownButton.setOnClickListener(new AnswerOptionClickListener(this, pills, 1));
    }

    /** The answer's pills by their type (BENCHMARK_ACROSS, BY_PILL...). */
    static Map<String, ArrayList<QueryVO>> pillsByType(AnswerDomain domain) {
        // Types are upper-cased, so "by_pill" and "BY_PILL" fall into the same group, and pills
        // without a type are skipped. An answer without a pill map gives an empty map, which hides
        // both buttons.
        Map<String, ArrayList<QueryVO>> pills = new HashMap<>();
        if (domain.moreMapOfPills != null) {
            for (Query pill : domain.moreMapOfPills.values()) {
                if (pill.getType() != null) {
                    pills.computeIfAbsent(pill.getType().toUpperCase(), type -> new ArrayList<>())
                            .add(new QueryVO(pill, null, null, null));
                }
            }
        }
        return pills;
    }

    /** Opens the detail screen of the answer at the given position. */
    public void openAnswerDetail(int position, AnswerViewHolder holder) {
        // Without an interaction listener, the tap does nothing.
        if (interactionListener == null) {
            return;
        }
        AnswerDomain domain = answers.get(position);
        // Built from the answer's document id, question id and list position, after which the
        // other fields are copied one by one. The query is set both in pillsQuery and through
        // setQuery.
        PillsDomain pillsDomain = new PillsDomain(domain.documentId, domain.questionId, position);
        pillsDomain.pillsQuery = domain.query;
        pillsDomain.setQuery(domain.query);
        pillsDomain.setResponse(domain.getResponse());
        pillsDomain.setLatestAnswer(domain.getLatestAnswer());
        pillsDomain.setResultCode(domain.getResultCode());
        pillsDomain.setAnswerJson(domain.answerJson);
        pillsDomain.setVisualizationJson(domain.getVisualizationJson());
        pillsDomain.setVisualizationMetadataJson(domain.getVisualizationMetadataJson());
        pillsDomain.setVisualizationStateData(domain.getVisualizationStateData());
        pillsDomain.setMapOfPills(domain.getMapOfPills());
        pillsDomain.setOtherMapOfPills(domain.getOtherMapOfPills());
        pillsDomain.setDataTooLarge(domain.isDataTooLarge());
        pillsDomain.setFollowId(domain.getFollowId());
        // The original domain is passed along with the copy; the third argument is always null
        // here.
        interactionListener.onPillsDomainSelected(domain, pillsDomain, null);
    }
}
