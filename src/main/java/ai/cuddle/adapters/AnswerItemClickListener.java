/*
 * A single click listener whose index chooses whether to log analytics before opening an answer's
 * detail view. Indexes 0, 1 and 2 send a Mixpanel "Answer Detail" event with "From" set to "Result
 * - Title", then call the adapter's openAnswerDetail. Any other index opens the detail without
 * sending an event. Position and holder are captured at construction and passed through to the
 * adapter unchanged.
 */
package ai.cuddle.adapters;

import ai.cuddle.adapters.holders.AnswerViewHolder;
import ai.cuddle.analytics.AnalyticsHelper;

import android.view.View;

import kotlin.Pair;

public final class AnswerItemClickListener implements View.OnClickListener {
    public final int index;
    public final AnswerAdapterNew adapter;
    public final int position;
    public final AnswerViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Indexes 0, 1 and 2 do the same work: they build one event with a single From pair
        // converted to JSON, then open the detail. Only the order, event first and then
        // navigation, is fixed.
        switch (this.index) {
            case 0:
                AnalyticsHelper.Companion analytics = AnalyticsHelper.Companion;
                analytics.trackMixpanelEvent("Answer Detail", analytics.pairsToJson(new Pair[]{new Pair<>("From", "Result - Title")}));
                this.adapter.openAnswerDetail(this.position, this.holder);
                return;
            case 1:
            case 2:
                AnalyticsHelper.Companion analytics2 = AnalyticsHelper.Companion;
                analytics2.trackMixpanelEvent("Answer Detail", analytics2.pairsToJson(new Pair[]{new Pair<>("From", "Result - Title")}));
                this.adapter.openAnswerDetail(this.position, this.holder);
                return;
            // Any index above 2 skips tracking and only navigates.
            default:
                this.adapter.openAnswerDetail(this.position, this.holder);
                return;
        }
    }

    /**
     * The position is captured at construction, so if the list shifts before a click,
     * openAnswerDetail still gets the old position.
     */
    public AnswerItemClickListener(AnswerAdapterNew adapterNew, int position, AnswerViewHolder answerViewHolder, int index) {
        this.index = index;
        this.adapter = adapterNew;
        this.position = position;
        this.holder = answerViewHolder;
    }
}
