/*
 * Opens an options bottom sheet for an answer card, built from one entry of the given map. Index 0
 * shows the "BENCHMARK_ACROSS" list titled "Benchmark". Any other index shows the "BY_PILL" list
 * with a localized break-down title. Both paths do nothing while the adapter's clicksDisabled flag
 * is set.
 */
package ai.cuddle.adapters;

import ai.cuddle.AskApplication;
import ai.cuddle.sift.R;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

public final class AnswerOptionClickListener implements View.OnClickListener {
    public final int index;
    public final AnswerAdapterNew adapter;
    public final Map data;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // clicksDisabled is read at click time, not at construction, so the flag can
                // change after the listener is attached.
                if (!this.adapter.clicksDisabled) {
                    // The map value is cast to ArrayList. A missing key passes null on, and a
                    // value of another type throws ClassCastException.
                    this.adapter.optionsListener.openOptionsBottomSheet((ArrayList) this.data.get("BENCHMARK_ACROSS"), "ASK_FRAGMENT", "Benchmark");
                }
                return;
            default:
                // Every non-zero index takes this branch, not just index 1.
                if (!this.adapter.clicksDisabled) {
                    this.adapter.optionsListener.openOptionsBottomSheet((ArrayList) this.data.get("BY_PILL"), "ASK_FRAGMENT",
                            AskApplication.context.getString(R.string.ASK_CARD_BOTTOM_SHEET_BREAK_DOWN_BY_TITLE));
                }
                return;
        }
    }

    public AnswerOptionClickListener(AnswerAdapterNew adapter, Map data, int index) {
        this.index = index;
        this.adapter = adapter;
        this.data = data;
    }
}
