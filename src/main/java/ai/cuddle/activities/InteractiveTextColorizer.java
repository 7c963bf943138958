/*
 * Sets a TextView's color from the application's interactive-text token, which Utility.parseColor
 * turns into a color int.
 */
package ai.cuddle.activities;

import ai.cuddle.AskApplication;
import ai.cuddle.utils.Utility;

import android.widget.TextView;

public final class InteractiveTextColorizer {
    public static void applyInteractiveTextColor(TextView textView) {
        textView.setTextColor(Utility.parseColor(AskApplication.getTokens2().getTextInteractive()));
    }
}
