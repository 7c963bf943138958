/*
 * Tints a radio button's button drawable with one resolved color, using CompoundButtonCompat so
 * the call also works on older Android versions.
 */
package ai.cuddle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

public final class RadioButtonTinter {
    public static void applyRadioTint(Context context, int colorRes, RadioButton radioButton) {
        // ColorStateList.valueOf gives a single-color list, so the checked and unchecked states
        // both receive the same tint.
        CompoundButtonCompat.setButtonTintList(radioButton, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
    }
}
