/*
 * Handles a tap on an alternate-visualization icon. It tints the icon ink and, when the tapped
 * type differs from the answer's current one, switches the adapter to that type. The tapped type
 * is looked up by visualizationPos in the adapter's visualizationTypes list when the click
 * happens, not when the listener is built. After a switch, the holder's alternate-visualization
 * view is refreshed with the full list and the new selection.
 */
package ai.cuddle.adapters;

import ai.cuddle.adapters.holders.AnswerViewHolder;
import ai.cuddle.sift.R;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

class ShowMoreAnswerAdapterNewClosure2 implements View.OnClickListener {
    public final String answerText;
    public final AnswerViewHolder holder;
    public final ImageView imageView;
    public final RecyclerView.ViewHolder viewHolder;
    public final int visualizationPos;
    public final ShowMoreAnswerAdapterNew adapter;

    public ShowMoreAnswerAdapterNewClosure2(ShowMoreAnswerAdapterNew showMoreAnswerAdapterNew, ImageView imageView, RecyclerView.ViewHolder viewHolder, String answerText, int visualizationPos, AnswerViewHolder answerViewHolder, int extra) {
        this.adapter = showMoreAnswerAdapterNew;
        this.imageView = imageView;
        this.viewHolder = viewHolder;
        this.answerText = answerText;
        this.visualizationPos = visualizationPos;
        this.holder = answerViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The tint is applied before the comparison, so the icon turns ink even when no switch
        // follows. SRC_IN replaces the icon's color and keeps its shape's alpha.
        this.imageView.setColorFilter(this.viewHolder.itemView.getContext().getResources().getColor(R.color.ink), PorterDuff.Mode.SRC_IN);
        // The comparison ignores case. For example, answerText "Bar" with the type "BAR" at
        // visualizationPos returns here and switches nothing.
        if (this.answerText.equalsIgnoreCase(this.adapter.visualizationTypes.get(this.visualizationPos))) {
            return;
        }
        ShowMoreAnswerAdapterNew showMoreAnswerAdapterNew = this.adapter;
        // The second argument is passed as 0 each time.
        showMoreAnswerAdapterNew.switchVisualization(showMoreAnswerAdapterNew.visualizationTypes.get(this.visualizationPos), 0);
        // The switch runs before this refresh, and the refresh marks the type the adapter just
        // switched to as selected.
        this.holder.alternateVisualizationView.setVisualizations(this.adapter.visualizationTypes, this.adapter.visualizationTypes.get(this.visualizationPos));
    }
}
