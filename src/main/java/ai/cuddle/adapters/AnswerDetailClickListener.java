/*
 * One click handler type covers several behaviours, chosen by an integer variant fixed at
 * construction, and onClick switches on it. Variant 0 does nothing. Every other value, including
 * ones outside 0 to 3, records the same analytics event named "Answer Detail" with the property
 * From set to "Result - Title". The four shared static instances let callers reuse one listener
 * per behaviour instead of allocating one per view.
 */
package ai.cuddle.adapters;

import ai.cuddle.analytics.AnalyticsHelper;

import android.view.View;

import kotlin.Pair;

public final class AnswerDetailClickListener implements View.OnClickListener {

    public static final AnswerDetailClickListener NOOP_VARIANT =
            new AnswerDetailClickListener(0);

    public static final AnswerDetailClickListener TRACK_CLICK_VARIANT =
            new AnswerDetailClickListener(1);

    public static final AnswerDetailClickListener TRACK_CLICK_RETURN_VARIANT =
            new AnswerDetailClickListener(2);

    public static final AnswerDetailClickListener TRACK_CLICK_DEFAULT_VARIANT =
            new AnswerDetailClickListener(3);

    /**
     * Read on every click; values other than 0 to 3 fall into the default branch and still send
     * the event.
     */
    public final int variant;

    public AnswerDetailClickListener(final int variant) {
        this.variant = variant;
    }

    @Override
    public void onClick(final View v) {
        switch (variant) {
            case 0: {
                break;
            }
            case 1: {
                AnalyticsHelper.Companion companion = AnalyticsHelper.Companion;
                companion.trackMixpanelEvent("Answer Detail", companion.pairsToJson(
                        new Pair<String, String>("From", "Result - Title")));
                break;
            }
            // Sends the same event as variant 1; the return here acts like break because nothing
            // follows the switch.
            case 2: {
                AnalyticsHelper.Companion companion = AnalyticsHelper.Companion;
                companion.trackMixpanelEvent("Answer Detail", companion.pairsToJson(
                        new Pair<String, String>("From", "Result - Title")));
                return;
            }
            case 3:
            default: {
                AnalyticsHelper.Companion companion = AnalyticsHelper.Companion;
                companion.trackMixpanelEvent("Answer Detail", companion.pairsToJson(
                        new Pair<String, String>("From", "Result - Title")));
                return;
            }
        }
    }
}
