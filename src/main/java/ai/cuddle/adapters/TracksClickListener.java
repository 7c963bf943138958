/*
 * On click, variant 0 only checks that the adapter is set; any other variant also saves the
 * boolean preference "ONBOARDING_PERIOD_CROSSOVER" as true.
 */
package ai.cuddle.adapters;

import ai.cuddle.AskApplication;
import ai.cuddle.utils.Utility;

import android.view.View;

import java.util.Objects;

public final class TracksClickListener implements View.OnClickListener {

    public final int variant;

    public final TracksAdapterNew adapter;

    public TracksClickListener(TracksAdapterNew adapter, int variant) {
        this.variant = variant;
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View v) {

        switch (variant) {
            case 0: {
                Objects.requireNonNull(adapter);
                break;
            }

            case 1:
            default: {
                // A null adapter throws here, before the preference is written.
                Objects.requireNonNull(adapter);
                Utility.putBooleanPreference(AskApplication.context, "ONBOARDING_PERIOD_CROSSOVER",
                        true);
                break;
            }
        }
    }
}
