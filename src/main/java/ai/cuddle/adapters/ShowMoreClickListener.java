/*
 * Opens the adapter listener's bottom sheet with a list taken from args, with the variant choosing
 * which entry and title. Variant 0 uses "BENCHMARK_ACROSS" titled "Benchmark". Any other variant
 * uses "BY_PILL" with a localized title.
 */
package ai.cuddle.adapters;

import ai.cuddle.AskApplication;
import ai.cuddle.sift.R;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

public final class ShowMoreClickListener implements View.OnClickListener {
    public final int variant;

    public final ShowMoreAnswerAdapterNew adapter;
    /**
     * Values are cast to ArrayList only at click time, so an entry of another type fails then,
     * while a missing key passes null on.
     */
    public final Map args;

    public ShowMoreClickListener(ShowMoreAnswerAdapterNew adapter, Map args, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.args = args;
    }

    @Override
    public void onClick(final View v) {

        switch (variant) {
            case 0: {
                adapter.listener.showBottomSheet((ArrayList) args.get("BENCHMARK_ACROSS"), "SHOW_MORE_ASK_FRAGMENT", "Benchmark");
                break;
            }

            case 1:
            default: {
                adapter.listener.showBottomSheet((ArrayList) args.get("BY_PILL"), "SHOW_MORE_ASK_FRAGMENT", AskApplication.context.getString(R.string.ASK_CARD_BOTTOM_SHEET_BREAK_DOWN_BY_TITLE));
                break;
            }
        }
    }
}
