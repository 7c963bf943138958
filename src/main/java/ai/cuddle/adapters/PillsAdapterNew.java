/*
 * A RecyclerView adapter that shows a vertical breadcrumb trail of pills. Each row shows a pill's
 * interpretation, an indicator and a caption. The row at selectedIndex gets the selected indicator
 * and text style, and the others get the plain style. Dotted connectors join neighboring rows.
 * Each caption repeats the previous pill's selected value, and the first row shows a fixed
 * description. Each bind attaches a click listener that carries the adapter and the row position.
 */
package ai.cuddle.adapters;

import ai.cuddle.activities.LayoutInflaterHelper;
import ai.cuddle.adapters.holders.PillsHolder;
import ai.cuddle.models.PillsDomain;
import ai.cuddle.sift.R;
import ai.cuddle.utils.AnswerInterpretationUtils;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PillsAdapterNew extends RecyclerView.Adapter {
    /**
     * The highlighted row. Its default of 0 marks the first pill until another value is assigned.
     * Rows are only restyled when they are rebound.
     */
    public int selectedIndex;
    public final pillItemSelectedListener listener;
    /**
     * A null entry in this list gets its interpretation bound, but no styling, caption or click
     * listener.
     */
    public final List<PillsDomain> pills;

    public interface pillItemSelectedListener {
        void onPillSelected(PillsDomain pillsDomain, int position);
    }

    public PillsAdapterNew(List<PillsDomain> list, pillItemSelectedListener listener) {
        this.pills = list;
        this.listener = listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.pills.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast depends on onCreateViewHolder always creating a PillsHolder.
        PillsHolder pillsHolder = (PillsHolder) holder;
        AnswerInterpretationUtils.bindInterpretation(this.pills.get(position), pillsHolder.pillsInterpretationView, false, true);
        // A null pill skips the block below, so a recycled holder keeps the styling and listener
        // from the row it showed before.
        if (this.pills.get(position) != null) {
            if (position == this.selectedIndex) {
                pillsHolder.indicatorImageView.setImageDrawable(ContextCompat.getDrawable(pillsHolder.itemView.getContext(), R.drawable.ic_pill_indicator_selected));
                View view = pillsHolder.itemView;
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.white));
                // setTextAppearance(int) exists only from API 23, so older devices keep their
                // current text style.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pillsHolder.pillsInterpretationView.setTextAppearance(R.style.CurrentAnswerTrackItem);
                }
                pillsHolder.pillTitleView.setBackground(ContextCompat.getDrawable(pillsHolder.itemView.getContext(), R.drawable.pill_shape_list_item));
            } else {
                pillsHolder.indicatorImageView.setImageDrawable(ContextCompat.getDrawable(pillsHolder.itemView.getContext(), R.drawable.ic_pill_indicator));
                View view = pillsHolder.itemView;
                // The white background is set in both branches, so the branches differ only in
                // indicator, text style and caption background.
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.white));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pillsHolder.pillsInterpretationView.setTextAppearance(R.style.OldAnswerTrackItem);
                }
                pillsHolder.pillTitleView.setBackground(ContextCompat.getDrawable(pillsHolder.itemView.getContext(), R.drawable.pill_shape_list__first_item));
                pillsHolder.indicatorImageView.setImageDrawable(ContextCompat.getDrawable(pillsHolder.itemView.getContext(), R.drawable.ic_pill_indicator));
            }
            // Connectors are hidden at the ends of the list. With 3 pills, row 0 has no top line
            // and row 2 has no bottom line. With a single pill, neither line is drawn.
            pillsHolder.topDottedView.setShouldDraw(position != 0);
            pillsHolder.bottomDottedView.setShouldDraw(position != this.pills.size() - 1);
            if (position == 0) {
                pillsHolder.pillTitleView.setText(pillsHolder.itemView.getContext().getResources().getString(R.string.PILLS_LIST_FIRST_ITEM_DESC));
                pillsHolder.pillTitleView.setVisibility(View.VISIBLE);
            } else if (this.pills.get(position - 1).getSelectedPill() == null || this.pills.get(position - 1).getSelectedPill().isEmpty()) {
                pillsHolder.pillTitleView.setVisibility(View.GONE);
            } else {
                pillsHolder.pillTitleView.setText(this.pills.get(position - 1).getSelectedPill());
                pillsHolder.pillTitleView.setVisibility(View.VISIBLE);
            }
            // A new listener is created on every bind, so it always holds the position from the
            // latest bind.
            pillsHolder.itemView.setOnClickListener(new ActionClickListener(this, position));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The layout is not attached here, because RecyclerView adds the row itself. viewType is
        // not used, so every row uses the same layout.
        return new PillsHolder(LayoutInflaterHelper.inflateLayout(viewGroup, R.layout.pill_breadcrumbs_items, viewGroup, false));
    }
}
